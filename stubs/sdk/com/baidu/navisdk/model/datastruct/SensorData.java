// Stand-in for the Baidu navigation SDK's sensor sample; this engine sends none.
package com.baidu.navisdk.model.datastruct;

public final class SensorData {
}
