// Stand-in for the Baidu navigation SDK's location sample; this engine sends none.
package com.baidu.navisdk.model.datastruct;

public final class LocData {
}
