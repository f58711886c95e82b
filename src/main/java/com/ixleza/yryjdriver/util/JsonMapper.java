/*
 * Lazily builds one shared Jackson ObjectMapper that ignores JSON properties with no matching
 * field instead of failing, and returns it on every call.
 */
package com.ixleza.yryjdriver.util;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

public class JsonMapper {
    public static ObjectMapper mapper;

    public static ObjectMapper getMapper(){
        if (mapper==null) {
            mapper = new ObjectMapper();
            mapper.getDeserializationConfig().set(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }

        return mapper;
    }
}
