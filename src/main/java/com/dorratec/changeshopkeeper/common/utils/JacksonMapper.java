/*
 * Holds one process-wide ObjectMapper inside a singleton. The nested holder class is initialised
 * on the first getInstance call, which creates the instance lazily under the JVM's
 * class-initialisation locking.
 */
package com.dorratec.changeshopkeeper.common.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**    Jackson Mapper类，提供 Jackson 的 JSON 序列化  反序列化
 */
public class JacksonMapper {

    private ObjectMapper objectMapper;

    private JacksonMapper() {
        // Deserialization ignores JSON properties the target class lacks, instead of failing.
        objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    private static class JacksonMapperHolder {
        private static final JacksonMapper instance = new JacksonMapper();
    }

    public static JacksonMapper getInstance() {
        return JacksonMapperHolder.instance;
    }

    public ObjectMapper getObjectMapper() {

        // Returns the same shared mapper each time, so reconfiguring it changes behaviour for
        // every caller, including SharedPreferUtils.
        return objectMapper;
    }
}
