/*
 * Declares one factory method that builds a ValueFactory from a class and a LoadRequest.
 */
package app.loader;

import app.request.LoadRequest;

public interface ValueFactory {
    ValueFactory create(Class<?> clazz, LoadRequest loadRequest);
}
