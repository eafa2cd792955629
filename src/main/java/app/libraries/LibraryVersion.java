/*
 * Holds a library name and version that cannot change after construction. It compares equal to any
 * LibraryVersionInfo with the same two strings, and derives its hash from both.
 */
package app.libraries;

final class LibraryVersion extends LibraryVersionInfo {

    private final String libraryName;
    private final String version;

    LibraryVersion(String str, String str2) {
        // Each null argument throws NullPointerException naming the missing field.
        if (str == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            libraryName = str;
            if (str2 == null) {
                throw new NullPointerException("Null version");
            } else {
                version = str2;
                return;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean flag = true;
        if(obj == this)
            return flag;
        // Any LibraryVersionInfo is accepted, so other implementations with the same name and
        // version compare equal.
        if(obj instanceof LibraryVersionInfo) {
            obj = (LibraryVersionInfo)obj;
            if(!libraryName.equals(((LibraryVersionInfo) (obj)).getLibraryName()) || !version.equals(((LibraryVersionInfo) (obj)).getVersion()))
                flag = false;
            return flag;
        } else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // 0xf4243 is 1000003: the name hash is XORed with it, multiplied by 1000003 and XORed with
        // the version hash, so equal pairs always give equal hashes.
        return (1000003 * (libraryName.hashCode() ^ 0xf4243)) ^ version.hashCode();
    }

    @Override
    public String getLibraryName()
    {
        return libraryName;
    }

    @Override
    public String getVersion()
    {
        return version;
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append("LibraryVersion{libraryName=").append(libraryName).append(", version=").append(version).append("}").toString();
    }
}
