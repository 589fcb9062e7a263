/*
 * Maps file paths under a physical directory to a virtual one.
 */
package kr.lanleria.neotest5.common;

public class CPathPair {
	public String PathPhysical;
    public String PathVirtual;

    public CPathPair(String sPathPhysical, String sPathVirtual)
    {
    	PathPhysical = sPathPhysical;
    	PathVirtual = sPathVirtual;
    }

    /**
     * Only lengths are compared, not the prefix. With PathPhysical D:\site and PathVirtual /web,
     * D:\site\img\a.png becomes /web/img/a.png.
     */
    public String ToVirtualPath(String sFilePhysicalPath) {
        if (sFilePhysicalPath.length() > PathPhysical.length())
            return PathVirtual + sFilePhysicalPath.substring(PathPhysical.length()).replace('\\', '/');
        else
            return sFilePhysicalPath;
    }
}
