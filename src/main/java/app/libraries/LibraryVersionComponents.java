/*
 * Builds container components that supply a LibraryVersionInfo: component() computes the version
 * from the Android Context through an Extractor when the component is created, while
 * staticComponent() wraps a fixed name and version.
 */
package app.libraries;

import vc.r_2;

public abstract class LibraryVersionComponents {

    public interface Extractor {

        String extract(Object obj);
    }


    public static vc.d_2 component(String s, Extractor extractor)
    {
        return vc.d_2.k(libraryinfo.LibraryVersionInfo.class).b(r_2.j(android.content.Context.class)).f(e -> createVersion(s, extractor, e)).d();
    }

    public static vc.d_2 staticComponent(String s, String s1)
    {
        return vc.d_2.j(LibraryVersionInfo.of(s, s1), libraryinfo.LibraryVersionInfo.class);
    }

    private static libraryinfo.LibraryVersionInfo createVersion(String s, Extractor extractor, vc.e_2 e)
    {
        // The extractor gets the Context from the container, and its result becomes the version.
        return LibraryVersionInfo.of(s, extractor.extract((android.content.Context)e.a(android.content.Context.class)));
    }
}
