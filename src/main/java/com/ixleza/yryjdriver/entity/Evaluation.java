/*
 * Empty class with no fields or methods; an instance carries no data.
 */
package com.ixleza.yryjdriver.entity;

public class Evaluation {
}
