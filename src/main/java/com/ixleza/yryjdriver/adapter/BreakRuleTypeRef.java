/*
 * Jackson type token that lets the mapper read a reply as a JsonHeader holding a list of
 * BreakRule; the handler it keeps is not read here.
 */
package com.ixleza.yryjdriver.adapter;

import com.ixleza.yryjdriver.entity.BreakRule;
import com.ixleza.yryjdriver.entity.JsonHeader;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class BreakRuleTypeRef extends TypeReference<JsonHeader<List<BreakRule>>> {
    final BreakRuleHandler handler;

    BreakRuleTypeRef(BreakRuleHandler handler) {
        this.handler = handler;
    }
}
