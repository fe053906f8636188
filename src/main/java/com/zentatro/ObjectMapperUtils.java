package com.zentatro;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.UncheckedIOException;

/**
 * JSON conversion on one shared Jackson ObjectMapper; failures come out unchecked.
 */
public class ObjectMapperUtils {
    /**
     * One mapper serves every call; nothing here changes its configuration after construction.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * A null object gives the text "null", which toObject turns back into null.
     */
    public static String toJSON(Object object) {
        try {
            return OBJECT_MAPPER.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            // Wraps Jackson's checked failure so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A null string, as read from a NULL column, gives null.
     */
    public static <T> T toObject(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return OBJECT_MAPPER.readValue(json, clazz);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }
}
