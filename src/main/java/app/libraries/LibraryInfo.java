/*
 * Joins a set of LibraryVersionInfo values into one space-separated list of name/version entries,
 * and registers itself as the Describable component built from every such value. describe()
 * returns that list, followed by the entries of a KeyValueStore when the store holds any.
 */
package app.libraries;

import java.util.Iterator;
import java.util.Set;

import vc.r_2;

public class LibraryInfo implements Describable {

    private final String libraryList;
    private final KeyValueStore provider;


    LibraryInfo(Set set, KeyValueStore kv)
    {
        // The list is formatted once here, while the store is read on each describe() call.
        libraryList = formatLibraries(set);
        provider = kv;
    }

    public static vc.d_2 registerComponent()
    {
        // The factory gets the set of LibraryVersionInfo values through create and the store
        // through KeyValueStore.getInstance().
        return vc.d_2.c(libraryinfo.Describable.class).b(r_2.l(libraryinfo.LibraryVersionInfo.class)).f(e -> create(e)).d();
    }

    private static libraryinfo.Describable create(vc.e_2 e)
    {
        return new LibraryInfo(e.d(libraryinfo.LibraryVersionInfo.class), KeyValueStore.getInstance());
    }

    private static String formatLibraries(Set set)
    {
        StringBuilder stringbuilder = new StringBuilder();
        Iterator iterator = set.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            libraryinfo.LibraryVersionInfo libraryversioninfo = (libraryinfo.LibraryVersionInfo)iterator.next();
            // For entries a 1.0 and b 2.0 the result is a/1.0 b/2.0 in the set's iteration order,
            // with no trailing space because the separator is added only when another entry
            // follows.
            stringbuilder.append(libraryversioninfo.getLibraryName()).append('/').append(libraryversioninfo.getVersion());
            if(iterator.hasNext())
                stringbuilder.append(' ');
        } while(true);
        return stringbuilder.toString();
    }

    @Override
    public String describe()
    {
        // With an empty store the list is returned unchanged, with no extra space.
        if(provider.entries().isEmpty())
            return libraryList;
        return (new StringBuilder()).append(libraryList).append(" ").append(formatLibraries(provider.entries())).toString();
    }
}
