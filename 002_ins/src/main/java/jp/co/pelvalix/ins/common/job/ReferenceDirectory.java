/*
 * Builds reference-image paths under a given ancestor directory: the Reference folder,
 * RefImageTable.xml in it, and one folder per global ID holding that ID's .jdf file. Instance
 * methods use the constructor's directory and the platform separator; the static pair takes both,
 * so callers can build "\\" paths or "/" URLs.
 */
package jp.co.pelvalix.ins.common.job;

/**
 * 
 * Class for directory/file path of reference images.
 * 
 *
 */
public class ReferenceDirectory {

    private static final String      FILE_SEPARATOR                 = System.getProperty("file.separator");

    private static final String      INS_REF_DIR                    = "Reference";


    private static final String      INS_REF_TABLE_BASE_NAME        = "RefImageTable";
    private static final String      INS_REF_TABLE                  = INS_REF_TABLE_BASE_NAME + ".xml";

    private static final String      JDF_SUFFIX                     = ".jdf"; 
    /**
     * Joined without checking for a trailing separator, so it should not end with one.
     */
    private String                   ancesterDirPath_               = null;


    // コンストラクタ
    public ReferenceDirectory(String ancesterDirPath) {
        ancesterDirPath_ = ancesterDirPath;
    }

    public String getReferenceDirPath(){
    	return getReferenceDirPath(ancesterDirPath_, FILE_SEPARATOR);
    }
    
    public String getRefImageDirPath(String globalID){
    	return getReferenceDirPath() + FILE_SEPARATOR + globalID;
    }
    
    public String getRefImageJDFPath(String globalID){
    	// For ID G the result is Reference, then G, then "G.jdf".
    	return getRefImageDirPath(globalID) + FILE_SEPARATOR + globalID + JDF_SUFFIX;
    }
    
    public String getRefImageTablePath(){
        return getRefImageTablePath(ancesterDirPath_, FILE_SEPARATOR);
    }

    //================================================
    // static
    //================================================
    public static String getReferenceDirPath(String ancesterDirPath, String separator){
    	return ancesterDirPath + separator + INS_REF_DIR;
    }
    
    public static String getRefImageTablePath(String ancesterDirPath,String separator){
    	
        // "A" with "/" gives "A/Reference/RefImageTable.xml".
        return getReferenceDirPath(ancesterDirPath, separator) + separator + INS_REF_TABLE;
    }

}
