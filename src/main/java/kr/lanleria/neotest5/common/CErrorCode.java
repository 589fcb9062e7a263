/*
 * Maps error-code names and numeric codes to localized messages. EErrorCode holds each name as a
 * string constant, plus two arrays aligned by position: EErrorCodeStrArray lists the names and
 * EErrorCodeIntArray holds the numeric code at the same index. Constructing a CErrorCode loads the
 * ErrorCodeString resource bundle for the default locale and fills two static dictionaries keyed
 * by name. Until that has happened, the string lookups return UNKNOWN and GetMessage(int) returns
 * null for a listed code. GetMessage(int) first finds the index of the code in the int array, then
 * looks up the name at that index.
 */
package kr.lanleria.neotest5.common;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

public class CErrorCode {
	/**
	 * Each constant's value is its own name, and that same string is both the bundle key and the
	 * dictionary key, so changing a value also means changing the matching bundle entry.
	 */
	public static class EErrorCode
    {
        /**
         * Index 0 in both arrays, paired with code 0; GetMessage(0) stops at this first match.
         */
        public static final String Success="Success";

        /**
         * Index 1, also paired with 0, so GetMessage(0) never reaches it. When a lookup misses,
         * GetMessage returns this literal name rather than its bundle message.
         */
        public static final String UNKNOWN="UNKNOWN";

        /**
         * Index 2, paired with 10000003: GetMessage(10000003) finds i = 2 in EErrorCodeIntArray
         * and returns the bundle text stored under this name.
         */
        public static final String InvalidIndex="InvalidIndex";
        /**
         * Index 3, paired with 10000004.
         */
        public static final String InvalidParameter="InvalidParameter";

        /**
         * Index 4, paired with 10010002.
         */
        public static final String DataBase_CannotReadData="DataBase_CannotReadData";
        public static final String CachePool_ItemNotExist="CachePool_ItemNotExist";
        public static final String Path_Alias_Not_Found="Path_Alias_Not_Found";

        /**
         * Index 7, paired with 10020023. In EErrorCodeIntArray that code shares one blank-line
         * group with Clipboard_NotSupportType's code, so the groups in the two arrays do not line
         * up and only the position counts.
         */
        public static final String ChildItem_NotFoundInDictionary="ChildItem_NotFoundInDictionary";

        public static final String Clipboard_NotSupportType="Clipboard_NotSupportType";

        /**
         * Index 9, paired with 10030024.
         */
        public static final String Command_NotSupportCommand="Command_NotSupportCommand";
        public static final String Command_PermissionDenide="Command_PermissionDenide";

        public static final String CommandFactory_NotSupportType="CommandFactory_NotSupportType";
        public static final String CommandResultFactory_NotSupportType="CommandResultFactory_NotSupportType";

        /**
         * Index 13, paired with 12311.
         */
        public static final String Factory_NotSupportedType="Factory_NotSupportedType";

        public static final String Storage_NotSupportType="Storage_NotSupportType";

        public static final String UserInfoEncrypter_NotEnoughLength="UserInfoEncrypter_NotEnoughLength";

        public static final String Deserialize_DiffrentNode="Deserialize_DiffrentNode";
        public static final String Deserialize_DiffrentNodeCount="Deserialize_DiffrentNodeCount";

        /**
         * Index 18, paired with 10050001.
         */
        public static final String SiteObjectUI_SiteObjectUIIsNull="SiteObjectUI_SiteObjectUIIsNull";
        public static final String SiteObject_NotSupportType="SiteObject_NotSupportType";

        /**
         * Index 20, paired with 10060020; the four Folder_ names take indices 20 to 23.
         */
        public static final String Folder_ItemNotExist="Folder_ItemNotExist";
        public static final String Folder_DeleteFailed="Folder_DeleteFailed";
        public static final String Folder_ItemListFailed="Folder_ItemListFailed";
        public static final String Folder_UpdateFailed="Folder_UpdateFailed";
        /**
         * Index 24, paired with 10070022, which stands in a group of its own in the int array
         * although this name sits with the Folder_ names here.
         */
        public static final String FolderItemList_ItemNotFound="FolderItemList_ItemNotFound";

        public static final String Recycled_NotSupportType="Recycled_NotSupportType";

        public static final String Trash_CanNotRecover="Trash_CanNotRecover";

        public static final String Item_DiffrentType="Item_DiffrentType";
        public static final String Item_InsertFailed="Item_InsertFailed";
        public static final String Item_InvalidType = "Item_InvalidType";


        public static final String ItemHistory_NotExist="ItemHistory_NotExist";

        public static final String ItemParent_NotFound="ItemParent_NotFound";

        public static final String ItemAjax_Image_Save_Failed="ItemAjax_Image_Save_Failed";
        public static final String ItemAjax_NotFound="ItemAjax_NotFound";

        public static final String Blob_DiffrentType="Blob_DiffrentType";
        public static final String Blob_NotSupportType="Blob_NotSupportType";
        public static final String Blob_EmptyBlob="Blob_EmptyBlob";

        public static final String Category_ItemNotExist="Category_ItemNotExist";

        public static final String CategoryVerionFind_NotFound="CategoryVerionFind_NotFound";

        public static final String CodeFind_NotFound="CodeFind_NotFound";
        public static final String CodeSelect_ItemNotExist="CodeSelect_ItemNotExist";

        /**
         * Index 41, paired with 10130062.
         */
        public static final String AuthoringJob_JobItemNotLeft="AuthoringJob_JobItemNotLeft";
        public static final String AuthoringJob_ItemNotExist="AuthoringJob_ItemNotExist";
        public static final String AuthoringJob_CannotReduceJobItem="AuthoringJob_CannotReduceJobItem";
        public static final String AuthoringPlan_ItemNotExist="AuthoringPlan_ItemNotExist";
        public static final String SupervisionJob_ItemNotExist="SupervisionJob_ItemNotExist";
        public static final String SupervisionJob_CannotReduceJobItem="SupervisionJob_CannotReduceJobItem";
        public static final String SupervisionPlan_ItemNotExist="SupervisionPlan_ItemNotExist";

        /**
         * Index 48, paired with 10170054.
         */
        public static final String UserAnswerApply_CannotApply_ItemIsNotExam="UserAnswerApply_CannotApply_ItemIsNotExam";
        public static final String UserAnswerApply_AlreadyApplied="UserAnswerApply_AlreadyApplied";
        public static final String UserAnswerApply_UserAnswerNotFound="UserAnswerApply_UserAnswerNotFound";
        public static final String UserAnswerApply_NotSupportedFinishStatus="UserAnswerApply_NotSupportedFinishStatus";

        /**
         * Index 52, paired with 10170051, which is the fifth entry of the int group that holds the
         * UserAnswerApply codes.
         */
        public static final String UserAnswerData_DifferanceType="UserAnswerData_DifferanceType";

        public static final String AutoExtract_ItemNotExist="AutoExtract_ItemNotExist";

        public static final String Search_NotSupportField="Search_NotSupportField";
        public static final String Search_NotSupportFilterType="Search_NotSupportFilterType";

        /**
         * Index 56, paired with 10200020.
         */
        public static final String UserLogin_UserIDNotExist="UserLogin_UserIDNotExist";
        public static final String UserLogin_InvalidPassword="UserLogin_InvalidPassword";
        /**
         * Left out of EErrorCodeStrArray, so the constructor loads nothing for it. GetMessage and
         * Convert return UNKNOWN for this name, and no int code maps to it.
         */
        public static final String UserLogin_Fail = "UserLogin_Fail";

        /**
         * Index 58, paired with 10210021.
         */
        public static final String UserGroupMember_UserAlreadyExist="UserGroupMember_UserAlreadyExist";

        /**
         * Index 59, paired with 10220032. The Validation codes are not in ascending numeric order;
         * for example, Validation_TooManyCorrectAnswer at index 65 pairs with 10220031.
         */
        public static final String Validation_EmptyMultipleChoiceAnswer="Validation_EmptyMultipleChoiceAnswer";
        public static final String Validation_EmptyBody="Validation_EmptyBody";
        public static final String Validation_EmptyAnswerEssay="Validation_EmptyAnswerEssay";
        public static final String Validation_EmptyDetailCorrectAnswer="Validation_EmptyDetailCorrectAnswer";
        public static final String Validation_NeedOneCorrectAnswer="Validation_NeedOneCorrectAnswer";
        public static final String Validation_NoCorrectAnswer="Validation_NoCorrectAnswer";
        public static final String Validation_TooManyCorrectAnswer="Validation_TooManyCorrectAnswer";
        public static final String Validation_EmptyPaperPoint="Validation_EmptyPaperPoint";
        public static final String Validation_Paper_TotalPoint_Over="Validation_Paper_TotalPoint_Over";

        public static final String Validation_InvalidHotSpotAnswerFormat="Validation_InvalidHotSpotAnswerFormat";
        public static final String Validation_InvalidHotSpotAreaFormatHotSpot="Validation_InvalidHotSpotAreaFormatHotSpot";
        public static final String Validation_EmptyBackgroundImage="Validation_EmptyBackgroundImage";

        public static final String Validation_EmptyAnswerDragAndDrop="Validation_EmptyAnswerDragAndDrop";
        public static final String Validation_EmptyDragAndDropZone="Validation_EmptyDragAndDropZone";
        /**
         * Index 73, paired with 10220044.
         */
        public static final String DragAndDrop_ItemSelect_InvalidOrderValue="DragAndDrop_ItemSelect_InvalidOrderValue";

        /**
         * Last entry, at index 74; each of the two arrays holds 75 entries.
         */
        public static final String ControlPreviewItem_NotExistControl="ControlPreviewItem_NotExistControl";

        /**
         * Entry i is the numeric code for EErrorCodeStrArray[i]. A new error must go in at the
         * same index in both arrays: inserting into one array alone shifts every later pairing. An
         * int array longer than the string array would make GetMessage(int) index past the end of
         * the string array.
         */
        public static final int[] EErrorCodeIntArray=new int[]
                {
                        0,
                        0,
                        10000003,
                        10000004,

                        10010002,
                        10010020,
                        10010031,

                        10020023,
                        10020024,

                        10030024,
                        10030010,
                        10030025,
                        10030026,
                        12311,
                        10030028,
                        10030036,

                        10040052,
                        10040053,

                        10050001,
                        10050024,

                        10060020,
                        10060041,
                        10060042,
                        10060043,

                        10070022,

                        10080024,
                        10080025,

                        10090051,
                        10090041,
                        10090025,
                        10090020,
                        10090061,
                        10090071,
                        10090072,

                        10100051,
                        10100024,
                        10100032,

                        10110020,
                        10110023,

                        10120023,
                        10120020,

                        10130062,
                        10130020,
                        10130061,

                        10140020,

                        10150020,
                        10150061,

                        10160020,

                        10170054,
                        10170055,
                        10170023,
                        10170024,
                        10170051,

                        10180020,

                        10190024,
                        10190025,

                        10200020,
                        10200061,

                        10210021,

                        10220032,
                        10220034,
                        10220037,
                        10220033,
                        10220035,
                        10220036,
                        10220031,
                        10220038,
                        10220045,
                        10220039,
                        10220040,
                        10220041,
                        10220042,
                        10220043,
                        10220044,

                        10230020,
                };

        /**
         * This order fixes each name's index. The constructor registers exactly these names, and
         * each must exist as a key in the ErrorCodeString bundle.
         */
        public static final String[] EErrorCodeStrArray=new String[]
                {
                                EErrorCode.Success,

                                EErrorCode.UNKNOWN,

                                EErrorCode.InvalidIndex,
                                EErrorCode.InvalidParameter,

                                EErrorCode.DataBase_CannotReadData,
                                EErrorCode.CachePool_ItemNotExist,
                                EErrorCode.Path_Alias_Not_Found,

                                EErrorCode.ChildItem_NotFoundInDictionary,

                                EErrorCode.Clipboard_NotSupportType,

                                EErrorCode.Command_NotSupportCommand,
                                EErrorCode.Command_PermissionDenide,

                                EErrorCode.CommandFactory_NotSupportType,
                                EErrorCode.CommandResultFactory_NotSupportType,

                                EErrorCode.Factory_NotSupportedType,

                                EErrorCode.Storage_NotSupportType,

                                EErrorCode.UserInfoEncrypter_NotEnoughLength,

                                EErrorCode.Deserialize_DiffrentNode,
                                EErrorCode.Deserialize_DiffrentNodeCount,

                                EErrorCode.SiteObjectUI_SiteObjectUIIsNull,
                                EErrorCode.SiteObject_NotSupportType,

                                EErrorCode.Folder_ItemNotExist,
                                EErrorCode.Folder_DeleteFailed,
                                EErrorCode.Folder_ItemListFailed,
                                EErrorCode.Folder_UpdateFailed,
                                EErrorCode.FolderItemList_ItemNotFound,

                                EErrorCode.Recycled_NotSupportType,

                                EErrorCode.Trash_CanNotRecover,

                                EErrorCode.Item_DiffrentType,
                                EErrorCode.Item_InsertFailed,
                                EErrorCode.Item_InvalidType,

                                EErrorCode.ItemHistory_NotExist,

                                EErrorCode.ItemParent_NotFound,

                                EErrorCode.ItemAjax_Image_Save_Failed,
                                EErrorCode.ItemAjax_NotFound,

                                EErrorCode.Blob_DiffrentType,
                                EErrorCode.Blob_NotSupportType,
                                EErrorCode.Blob_EmptyBlob,

                                EErrorCode.Category_ItemNotExist,

                                EErrorCode.CategoryVerionFind_NotFound,

                                EErrorCode.CodeFind_NotFound,
                                EErrorCode.CodeSelect_ItemNotExist,

                                EErrorCode.AuthoringJob_JobItemNotLeft,
                                EErrorCode.AuthoringJob_ItemNotExist,
                                EErrorCode.AuthoringJob_CannotReduceJobItem,
                                EErrorCode.AuthoringPlan_ItemNotExist,
                                EErrorCode.SupervisionJob_ItemNotExist,
                                EErrorCode.SupervisionJob_CannotReduceJobItem,
                                EErrorCode.SupervisionPlan_ItemNotExist,

                                EErrorCode.UserAnswerApply_CannotApply_ItemIsNotExam,
                                EErrorCode.UserAnswerApply_AlreadyApplied,
                                EErrorCode.UserAnswerApply_UserAnswerNotFound,
                                EErrorCode.UserAnswerApply_NotSupportedFinishStatus,

                                EErrorCode.UserAnswerData_DifferanceType,

                                EErrorCode.AutoExtract_ItemNotExist,

                                EErrorCode.Search_NotSupportField,
                                EErrorCode.Search_NotSupportFilterType,

                                EErrorCode.UserLogin_UserIDNotExist,
                                EErrorCode.UserLogin_InvalidPassword,

                                EErrorCode.UserGroupMember_UserAlreadyExist,

                                EErrorCode.Validation_EmptyMultipleChoiceAnswer,
                                EErrorCode.Validation_EmptyBody,
                                EErrorCode.Validation_EmptyAnswerEssay,
                                EErrorCode.Validation_EmptyDetailCorrectAnswer,
                                EErrorCode.Validation_NeedOneCorrectAnswer,
                                EErrorCode.Validation_NoCorrectAnswer,
                                EErrorCode.Validation_TooManyCorrectAnswer,
                                EErrorCode.Validation_EmptyPaperPoint,
                                EErrorCode.Validation_Paper_TotalPoint_Over,

                                EErrorCode.Validation_InvalidHotSpotAnswerFormat,
                                EErrorCode.Validation_InvalidHotSpotAreaFormatHotSpot,
                                EErrorCode.Validation_EmptyBackgroundImage,

                                EErrorCode.Validation_EmptyAnswerDragAndDrop,
                                EErrorCode.Validation_EmptyDragAndDropZone,
                                EErrorCode.DragAndDrop_ItemSelect_InvalidOrderValue,

                                EErrorCode.ControlPreviewItem_NotExistControl
                };

    }

	/**
	 * Maps each name to its localized message. The field is static, so every instance and the
	 * static lookups share one table; each new instance reloads it, overwriting the same keys.
	 */
	static Dictionary _dicErrorMessage = new Hashtable();
    /**
     * Maps each name to itself; Convert uses it only as the set of registered names.
     */
    static Dictionary _dicErrorEnum = new Hashtable();

    public CErrorCode()
    {
    	// getBundle throws MissingResourceException when no bundle with this base name can be
    	// found.
    	ResourceBundle rm = ResourceBundle.getBundle("kr.lanleria.neotest5.resources.ErrorCodeString", Locale.getDefault());
        
        for (int i=0; i<EErrorCode.EErrorCodeStrArray.length; i++)
        {
            _dicErrorEnum.put(EErrorCode.EErrorCodeStrArray[i], EErrorCode.EErrorCodeStrArray[i]);            
            // rm.getString throws MissingResourceException for a key the bundle lacks, leaving
            // only the names before that one registered.
            _dicErrorMessage.put(EErrorCode.EErrorCodeStrArray[i], rm.getString(EErrorCode.EErrorCodeStrArray[i]));
        }
    }

    /**
     * A linear scan over the 75 codes that returns the message for the first index whose code
     * matches.
     */
    public static String GetMessage(int sErrorCode)
    {
        for (int i=0; i< EErrorCode.EErrorCodeIntArray.length; i++)
        {
            if (EErrorCode.EErrorCodeIntArray[i] == sErrorCode)
            {
                // This is null if no CErrorCode has been constructed yet, since the dictionary
                // then has no entry for the name.
                return (String)_dicErrorMessage.get(EErrorCode.EErrorCodeStrArray[i]);
            }
        }

        // An unlisted code, such as 42, falls through to the literal name UNKNOWN rather than a
        // localized message.
        return EErrorCode.UNKNOWN;
    }

    /**
     * Looks the name up directly. A null name throws NullPointerException from
     * Hashtable.containsKey.
     */
    public static String GetMessage(String sErrorCode)
    {
         if (((Hashtable) _dicErrorMessage).containsKey(sErrorCode))
         {
        	 return (String) _dicErrorMessage.get(sErrorCode);
         }
         
         return EErrorCode.UNKNOWN;
    }

    /**
     * Returns the name itself when it is registered and UNKNOWN otherwise: Convert("InvalidIndex")
     * gives "InvalidIndex", while an unlisted or misspelled name gives "UNKNOWN".
     */
    public static String Convert(String sErrorCode) {
         if (((Hashtable) _dicErrorEnum).containsKey(sErrorCode))
         {
        	 return (String) _dicErrorEnum.get(sErrorCode);
         }

        return EErrorCode.UNKNOWN;
    }
}
