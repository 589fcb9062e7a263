/*
 * File-system helpers that find a free file or directory name by adding [1], [2] and so on before
 * the extension, creating directories as needed under the JVM temp directory.
 */
package kr.lanleria.neotest5.common;

import java.io.File;

public class CFileUtil {
	static String _sNT5TempPath = System.getProperty("java.io.tmpdir");

    public static String GetTempFilePath()
    {
        CreateDirectory(_sNT5TempPath);
        throw new UnsupportedOperationException();
    }

    /**
     * Example: if a.txt and a[1].txt already exist in the temp directory, the loop tries a[1].txt,
     * then a[2].txt, and returns a[2].txt. The file itself is not created.
     */
    public static String GetTempFilePathAsPossible(String sFileName)
    {
        CreateDirectory(_sNT5TempPath);
        
        String sFileNameNoExt = sFileName;
        String sFileExt = "";
        
        int sepIndex = sFileName.lastIndexOf(".");
        if (sepIndex >= 0){
        	sFileNameNoExt = sFileName.substring(0, sepIndex);
        	sFileExt = sFileName.substring(sepIndex);
        }

        String sTempFile = _sNT5TempPath+File.separator+sFileNameNoExt+sFileExt;

        int i = 0;
        while (new File(sTempFile).exists())
        {
            sTempFile = _sNT5TempPath+File.separator+sFileNameNoExt+"["+ (++i) +"]"+sFileExt;
        }

        return sTempFile;
    }

	public static String GetNotExistFileName(String sFilePath, String sFileName)
    {
        // sFilePath is joined to the name without a separator, so it must already end with one.
        // The method returns the bare name, not the full path.
        if (!new File(sFilePath+sFileName).exists()) return sFileName;

        String sFileNameWithoutExt = sFileName;
        String sFileNameExt = "";
        
        int sepIndex = sFileName.lastIndexOf(".");
        if (sepIndex >= 0){
        	sFileNameWithoutExt = sFileName.substring(0, sepIndex);
        	sFileNameExt = sFileName.substring(sepIndex);
        }
        
        int i = 0;
        do
        {
        	sFileName = sFileNameWithoutExt+"["+ (++i) +"]"+sFileNameExt;
        } while (new File(sFilePath+sFileName).exists());

        return sFileName;
    }

    public static void CreateDirectory(String sPath)
    {
        File directory = new File(sPath);
        if (!directory.exists()){
        	directory.mkdirs();
        }
    }

    /**
     * Always adds a suffix, even when sPath is free: for a missing x it creates and returns x[1].
     */
    public static String GetNotExistDirectory(String sPath)
    {
        int i = 0;
        
        File directory = null;
        String sNewPath = null;
        
        do
        {
        	sNewPath = sPath+"["+ (++i) +"]";
        	directory = new File(sNewPath);
        } while (directory.exists());
        
        directory.mkdirs();

        return sNewPath;
    }

}
