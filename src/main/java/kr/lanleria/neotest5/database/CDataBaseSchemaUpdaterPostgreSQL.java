/*
 * Supplies the PostgreSQL flavour of a schema updater: one method names the newest schema version
 * as an integer, and the other returns an ordered map from version keys to SQL statements. The map
 * is a LinkedHashMap filled in ascending key order, so iterating it yields statements in the order
 * they were put. That order matters because later entries depend on tables, columns and primary
 * keys made by earlier ones. The final key, 810280006, equals the number returned as the latest
 * version. No statement is executed in this class; it only builds data.
 */
package kr.lanleria.neotest5.database;

import java.util.LinkedHashMap;

public class CDataBaseSchemaUpdaterPostgreSQL extends CDataBaseSchemaUpdater {

	/**
	 * Returns the newest version as an int, and it equals the last key put into the map below
	 * ("810280006"). Keys are strings, so matching the two means parsing a key or formatting this
	 * number. A new step appended to the map would leave the two out of step unless this value is
	 * raised to the new last key.
	 */
	@Override
	protected int GetLastestDBSchemaVersion() {
		return 810280006;
	}

	/**
	 * Builds a new map on each call, keyed by version strings whose numeric values rise in
	 * insertion order. The raw LinkedHashMap type is what needs the unchecked suppression. A
	 * repeated key would replace the earlier statement but keep that key's first position, because
	 * re-putting an existing key does not change LinkedHashMap order.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected LinkedHashMap GetUpdateQuery() {
		// LinkedHashMap rather than HashMap, so iteration follows put order and, for example,
		// 712200001 (create table) comes before 712200004 (add its primary key).
		LinkedHashMap dicQuery = new LinkedHashMap();

        // Maps this key to an empty statement, so the key takes a place in the sequence without
        // carrying any SQL.
        dicQuery.put("706290000", "");

        // The new column is added with no default, so existing NT5_PAP rows get NULL in it.
        dicQuery.put("710110001", "ALTER TABLE NT5_PAP ADD PNT_SET_IGNR_YN nchar(1)");
        // Has no WHERE clause, so every existing NT5_PAP row, including rows that already hold a
        // value, ends up with 'Y'.
        dicQuery.put("711140001", "UPDATE NT5_PAP SET PREV_QST_MOV_YN = 'Y'");

        // Created without a key; the primary key on QST_ID is added three entries later, after the
        // two indexes.
        dicQuery.put("712200001", "CREATE TABLE NT5_QST_SPCH ( QST_ID               int4 NOT NULL, BLOB_ID_CRT_ANS      int4 NULL, BLOB_ID_MARK_STD     int4 NULL, REC_AUTO_ST_INTVL_SEC int4 NULL, REC_FRB_SEC          int4 NULL, REC_FRB_NOT          int4 NULL, REC_FILE_TP          varchar(32) NOT NULL, REC_BITS             int4 NOT NULL, REC_FREQ             int4 NOT NULL, REC_CHS              int4 NOT NULL)");
        // The two indexes cover the nullable blob id columns, one index per column.
        dicQuery.put("712200002", "CREATE INDEX NI_QST_SPCH_IF1 ON NT5_QST_SPCH ( BLOB_ID_CRT_ANS ASC )");
        dicQuery.put("712200003", "CREATE INDEX NI_QST_SPCH_IF2 ON NT5_QST_SPCH ( BLOB_ID_MARK_STD ASC )");
        // Makes QST_ID unique and non-null for the speech table; one speech row per question id.
        dicQuery.put("712200004", "ALTER TABLE NT5_QST_SPCH ADD CONSTRAINT NK_QST_SPCH PRIMARY KEY (QST_ID)");

        // Parent table of the AJAX item pair; ITEM_ID is nullable, so a row need not point at an
        // item.
        dicQuery.put("801280001", "CREATE TABLE NT5_ITEM_AJAX (ITEM_AJAX_ID int4 NOT NULL, ITEM_ID int4 NULL, PRNT_TP_NM varchar(50) NOT NULL, AJAX_VAL text NOT NULL )");
        dicQuery.put("801280002", "CREATE INDEX NI_ITEM_AJAX_IF1 ON NT5_ITEM_AJAX (ITEM_ID ASC )");
        // This primary key must exist before 801280008, since a foreign key may only reference a
        // column set that is a primary key or unique.
        dicQuery.put("801280003", "ALTER TABLE NT5_ITEM_AJAX ADD CONSTRAINT NK_ITEM_AJAX PRIMARY KEY (ITEM_AJAX_ID) ");
        // Child rows are ordered per parent by ORD; the composite key at 801280006 keeps each
        // (ITEM_AJAX_ID, ORD) pair unique.
        dicQuery.put("801280004", "CREATE TABLE NT5_ITEM_AJAX_ITM (ITEM_AJAX_ID int4 NOT NULL, ORD int4 NOT NULL, FILE_PHY_PATH varchar(255) NOT NULL )");
        dicQuery.put("801280005", "CREATE INDEX NI_ITEM_AJAX_ITM_IF1 ON NT5_ITEM_AJAX_ITM (ITEM_AJAX_ID ASC )");
        dicQuery.put("801280006", "ALTER TABLE NT5_ITEM_AJAX_ITM ADD CONSTRAINT NK_ITEM_AJAX_ITM PRIMARY KEY (ITEM_AJAX_ID, ORD) ");
        // With no column list, PostgreSQL makes REFERENCES NT5_ITEM point at that table's primary
        // key. A NULL ITEM_ID is not checked.
        dicQuery.put("801280007", "ALTER TABLE NT5_ITEM_AJAX ADD CONSTRAINT NR_ITEM_AJAX_ITEM_31100 FOREIGN KEY (ITEM_ID) REFERENCES NT5_ITEM ");
        // Depends on NK_ITEM_AJAX from 801280003; with no column list it targets ITEM_AJAX_ID.
        dicQuery.put("801280008", "ALTER TABLE NT5_ITEM_AJAX_ITM ADD CONSTRAINT NR_ITEM_AJAX_ITM_ITEM_AJAX_ac4 FOREIGN KEY (ITEM_AJAX_ID) REFERENCES NT5_ITEM_AJAX ");

        // Initial blob file count
        dicQuery.put("803210001", "INSERT INTO NT5_CONS_NO (NM, VAL) SELECT 'BLOB_FILE_CNT', COUNT(*) AS CNT FROM NT5_BLOB_FILE");

		// Item URL and item register/modify user
		dicQuery.put("805260001", "CREATE TABLE NT5_ITEM_URL (ITEM_ID INT NOT NULL, ORD INT NOT NULL, URL_NM VARCHAR(50) NOT NULL, URL VARCHAR(255) NOT NULL )");
		// Composite key: one item can have many URLs, told apart by ORD.
		dicQuery.put("805260002", "ALTER TABLE NT5_ITEM_URL ADD CONSTRAINT NK_ITEM_URL PRIMARY KEY (ITEM_ID, ORD) ");
		// Runs after the key above; each ITEM_ID must already exist in NT5_ITEM.
		dicQuery.put("805260003", "ALTER TABLE NT5_ITEM_URL ADD CONSTRAINT NR_ITEM_URL_ITEM_c992c FOREIGN KEY (ITEM_ID) REFERENCES NT5_ITEM (ITEM_ID) ");

		// Added as nullable, so existing items get NULL here until the backfill at 805260015. The
		// foreign key that follows accepts those NULLs.
		dicQuery.put("805260011", "ALTER TABLE NT5_ITEM ADD REG_USR_ID INT ");
		dicQuery.put("805260012", "ALTER TABLE NT5_ITEM ADD CONSTRAINT NR_ITEM_USR_e2757 FOREIGN KEY (REG_USR_ID) REFERENCES NT5_USR (USR_ID) ");

		// Same pattern as REG_USR_ID: a nullable column first, then its foreign key to NT5_USR.
		dicQuery.put("805260013", "ALTER TABLE NT5_ITEM ADD MOD_USR_ID INT ");
		dicQuery.put("805260014", "ALTER TABLE NT5_ITEM ADD CONSTRAINT NR_ITEM_USR_f9528 FOREIGN KEY (MOD_USR_ID) REFERENCES NT5_USR (USR_ID) ");

		// Backfills both user columns from the item's permission row with code 'IP0001'. Items
		// with no such row keep NULL. If an item has several matching rows, PostgreSQL uses only
		// one of them and does not define which. It must run after 805260011 and 805260013 have
		// added the columns.
		dicQuery.put("805260015", "UPDATE NT5_ITEM SET REG_USR_ID=IP.USR_ID, MOD_USR_ID=IP.USR_ID FROM NT5_ITEM_PERM IP "
				+ "WHERE NT5_ITEM.ITEM_ID = IP.ITEM_ID AND IP.PERM_CD='IP0001'");

		// Mark type
		dicQuery.put("805260021", "ALTER TABLE NT5_QST_MCHO ADD MARK_TP VARCHAR(32)");

		// Case ignore flag of short answer
		dicQuery.put("805260031", "ALTER TABLE NT5_QST_SHRT_ANS ADD CASEIGNR_YN CHAR(1)");

		// Exam options, shuffle info and O/X of question score
		dicQuery.put("805260041", "ALTER TABLE NT5_EXAM ADD PREV_QST_MOV_YN CHAR(1) DEFAULT 'Y'");
		// In PostgreSQL, adding a column with DEFAULT 'Y' fills existing exam rows with 'Y'. The
		// next three columns have no default and start as NULL.
		dicQuery.put("805260042", "ALTER TABLE NT5_EXAM ADD APY_EXAM_IN_PRIN_YN CHAR(1) DEFAULT 'Y'");
		dicQuery.put("805260043", "ALTER TABLE NT5_EXAM ADD QST_SFF_YN CHAR(1)");
		dicQuery.put("805260044", "ALTER TABLE NT5_EXAM ADD ANS_SH_SFF_YN CHAR(1)");
		dicQuery.put("805260045", "ALTER TABLE NT5_EXAM ADD TMP_END_YN CHAR(1)");

		// TEXT leaves the stored value unbounded in length.
		dicQuery.put("805260051", "ALTER TABLE NT5_EXAM_ANS ADD SFF_INFO TEXT");
		dicQuery.put("805260061", "ALTER TABLE NT5_EXAM_QST_SCOR ADD OX CHAR(1)");

		// Auto print type style
		dicQuery.put("805260071", "ALTER TABLE NT5_PAP ADD AUTO_PRNT_TP_STYL TEXT ");
		// Same column and type as the NT5_PAP entry just before, added to NT5_STB.
		dicQuery.put("805260072", "ALTER TABLE NT5_STB ADD AUTO_PRNT_TP_STYL TEXT ");

		// User name length
		dicQuery.put("806010001", "ALTER TABLE NT5_USR ALTER COLUMN USR_NM TYPE VARCHAR(50)");

        // Exam remaining time
        dicQuery.put("806200001", "ALTER  TABLE NT5_EXAM ADD LFT_TIME_TP VARCHAR(32) NULL");
        // Both answer columns are nullable, so existing answer rows get NULL.
        dicQuery.put("806200002", "ALTER  TABLE NT5_EXAM_ANS ADD LFT_SEC INT NULL");
        dicQuery.put("806200003", "ALTER  TABLE NT5_EXAM_ANS ADD LFT_TIME_TP VARCHAR(32) NULL");

        // Exam answer history
        dicQuery.put("806200004", "CREATE TABLE NT5_EXAM_ANS_HIST (EXAM_ANS_HIST_ID INT NOT NULL, HIST_TP VARCHAR(32) NOT NULL, REG_DTS TIMESTAMP NOT NULL, HIST_CONT TEXT NOT NULL, EXAM_ANS_ID INT NULL)");
        // The index on EXAM_ANS_ID exists before the primary key and foreign key are added in the
        // next two entries.
        dicQuery.put("806200005", "CREATE INDEX NI_EXAM_ANS_HIST_IF1 ON NT5_EXAM_ANS_HIST (EXAM_ANS_ID)");
        dicQuery.put("806200006", "ALTER  TABLE NT5_EXAM_ANS_HIST ADD CONSTRAINT NK_EXAM_ANS_HIST PRIMARY KEY (EXAM_ANS_HIST_ID)");
        // EXAM_ANS_ID is nullable, so a history row may have no answer; only non-NULL values are
        // checked against NT5_EXAM_ANS.
        dicQuery.put("806200007", "ALTER  TABLE NT5_EXAM_ANS_HIST ADD CONSTRAINT NR_EXAM_ANS_HIST_EXAM_ANS_f0197 FOREIGN KEY (EXAM_ANS_ID) REFERENCES NT5_EXAM_ANS (EXAM_ANS_ID)");

        // Item trash
        dicQuery.put("806200008", "CREATE TABLE NT5_TRASH (DEL_DTS TIMESTAMP NOT NULL, TRASH_ID INT NOT NULL, TRASH_TP VARCHAR(32) NOT NULL, USR_ID INT NULL, ETNL_DEL_YN CHAR(1) NOT NULL)");
        // Each trash table follows the same order: create, index, then primary key. All foreign
        // keys come after the four tables and their keys exist.
        dicQuery.put("806200009", "CREATE INDEX NI_TRASH_IF1 ON NT5_TRASH (USR_ID)");
        dicQuery.put("806200010", "ALTER  TABLE NT5_TRASH ADD CONSTRAINT NK_TRASH PRIMARY KEY (TRASH_ID)");
        // FLD_PATH and FLD_ID are both nullable here, unlike the folder-item table below where
        // FLD_PATH is NOT NULL.
        dicQuery.put("806200011", "CREATE TABLE NT5_TRASH_FLD (TRASH_ID INT NOT NULL, FLD_PATH VARCHAR(255) NULL, FLD_ID INT NULL)");
        dicQuery.put("806200012", "CREATE INDEX NI_TRASH_FLD_IF2 ON NT5_TRASH_FLD (FLD_ID)");
        // With TRASH_ID as the sole key, each trash entry has at most one folder row.
        dicQuery.put("806200013", "ALTER  TABLE NT5_TRASH_FLD ADD CONSTRAINT NK_TRASH_FLD PRIMARY KEY (TRASH_ID)");
        dicQuery.put("806200014", "CREATE TABLE NT5_TRASH_FLD_ITEM (TRASH_ID INT NOT NULL, FLD_PATH VARCHAR(255) NOT NULL, ITEM_ID INT NOT NULL, LNK_YN CHAR(1) NOT NULL, REG_DTS TIMESTAMP NOT NULL)");
        dicQuery.put("806200015", "CREATE INDEX NI_TRASH_FLD_ITEM_IF2 ON NT5_TRASH_FLD_ITEM (ITEM_ID)");
        dicQuery.put("806200016", "ALTER  TABLE NT5_TRASH_FLD_ITEM ADD CONSTRAINT NK_TRASH_FLD_ITEM PRIMARY KEY (TRASH_ID)");
        // Holds two item references per row, HGRD_ITEM_ID and ITEM_ID, each indexed separately and
        // each given its own foreign key later.
        dicQuery.put("806200017", "CREATE TABLE NT5_TRASH_LGRD_ITEM (TRASH_ID INT NOT NULL, HGRD_ITEM_ID INT NOT NULL, ITEM_ID INT NOT NULL, LNK_YN CHAR(1) NOT NULL)");
        dicQuery.put("806200018", "CREATE INDEX NI_TRASH_LGRD_ITEM_IF2 ON NT5_TRASH_LGRD_ITEM (HGRD_ITEM_ID)");
        dicQuery.put("806200019", "CREATE INDEX NI_TRASH_LGRD_ITEM_IF3 ON NT5_TRASH_LGRD_ITEM (ITEM_ID)");
        dicQuery.put("806200020", "ALTER  TABLE NT5_TRASH_LGRD_ITEM ADD CONSTRAINT NK_TRASH_LGRD_ITEM PRIMARY KEY (TRASH_ID)");
        // Points the nullable USR_ID at NT5_USR_LOGIN rather than NT5_USR.
        dicQuery.put("806200021", "ALTER  TABLE NT5_TRASH ADD CONSTRAINT NR_TRASH_USR_LOGIN_1e891 FOREIGN KEY (USR_ID) REFERENCES NT5_USR_LOGIN (USR_ID)");
        dicQuery.put("806200022", "ALTER  TABLE NT5_TRASH_FLD ADD CONSTRAINT NR_TRASH_FLD_FLD_8afef FOREIGN KEY (FLD_ID) REFERENCES NT5_FLD (FLD_ID)");
        // The three links back to NT5_TRASH depend on NK_TRASH from 806200010. Each detail table's
        // TRASH_ID must name an existing trash row.
        dicQuery.put("806200023", "ALTER  TABLE NT5_TRASH_FLD ADD CONSTRAINT NR_TRASH_FLD_TRASH_83d73 FOREIGN KEY (TRASH_ID) REFERENCES NT5_TRASH (TRASH_ID)");
        dicQuery.put("806200024", "ALTER  TABLE NT5_TRASH_FLD_ITEM ADD CONSTRAINT NR_TRASH_FLD_ITEM_ITEM_7a5c0 FOREIGN KEY (ITEM_ID) REFERENCES NT5_ITEM (ITEM_ID)");
        dicQuery.put("806200025", "ALTER  TABLE NT5_TRASH_FLD_ITEM ADD CONSTRAINT NR_TRASH_FLD_ITEM_TRASH_14be0 FOREIGN KEY (TRASH_ID) REFERENCES NT5_TRASH (TRASH_ID)");
        dicQuery.put("806200026", "ALTER  TABLE NT5_TRASH_LGRD_ITEM ADD CONSTRAINT NR_TRASH_LGRD_ITEM_ITEM_b114f FOREIGN KEY (ITEM_ID) REFERENCES NT5_ITEM (ITEM_ID)");
        // Same target table as the constraint above but a different column, HGRD_ITEM_ID, so both
        // item ids in a row must exist in NT5_ITEM.
        dicQuery.put("806200027", "ALTER  TABLE NT5_TRASH_LGRD_ITEM ADD CONSTRAINT NR_TRASH_LGRD_ITEM_ITEM_a1fc5 FOREIGN KEY (HGRD_ITEM_ID) REFERENCES NT5_ITEM (ITEM_ID)");
        dicQuery.put("806200028", "ALTER  TABLE NT5_TRASH_LGRD_ITEM ADD CONSTRAINT NR_TRASH_LGRD_ITEM_TRASH_755ec FOREIGN KEY (TRASH_ID) REFERENCES NT5_TRASH (TRASH_ID)");

        // Copyright permissions

        dicQuery.put("807170001", "INSERT INTO NT5_PERM (PERM_CD, PERM_NM, PERM_DSC) VALUES ('UP0013', 'Copyright', 'Can Use Copyright Item')");
        // Inserts a second permission row with the same PERM_NM but a different code and
        // description.
        dicQuery.put("807170002", "INSERT INTO NT5_PERM (PERM_CD, PERM_NM, PERM_DSC) VALUES ('IP0003', 'Copyright', 'Copyright Protected')");

        // Hotspot question

        //-- hotspot component of an NT5_QST row
        dicQuery.put("807220001", "CREATE TABLE NT5_QST_HOTSPOT ("
                + "QST_ID int NOT NULL,"
                + "BLOB_ID_BG_IMG int NULL,"
                + "SCHO_YN CHAR(1) NOT NULL,"
                + "AREA_SHOW_YN CHAR(1) NOT NULL,"
                + "BG_IMG_WIDTH int NOT NULL,"
                + "BG_IMG_HEIGHT int NOT NULL"
                + ")");

        // Index first, then primary key, matching the order used for the other tables.
        dicQuery.put("807220002", "CREATE INDEX NI_QST_HOTSPOT_IF2 ON NT5_QST_HOTSPOT (BLOB_ID_BG_IMG)");
        dicQuery.put("807220003", "ALTER TABLE NT5_QST_HOTSPOT ADD CONSTRAINT NK_QST_HOTSPOT PRIMARY KEY (QST_ID)");

        //-- hotspot choices
        dicQuery.put("807220004", "CREATE TABLE NT5_QST_HOTSPOT_CHO ("
                + "QST_ID int NOT NULL,"
                + "CRT_ANS_YN CHAR(1) NOT NULL,"
                + "HOTSPOT_AREA VARCHAR(100) NOT NULL,"
                + "ORD int NOT NULL"
                + ")");

        // QST_ID already leads the composite primary key added next, so this index covers the same
        // leading column.
        dicQuery.put("807220005", "CREATE INDEX NI_QST_HOTSPOT_CHO_IF1 ON NT5_QST_HOTSPOT_CHO (QST_ID)");
        // A question's choices are told apart by ORD; (QST_ID, ORD) must be unique.
        dicQuery.put("807220006", "ALTER TABLE NT5_QST_HOTSPOT_CHO ADD CONSTRAINT NK_QST_HOTSPOT_CHO PRIMARY KEY (QST_ID, ORD)");

        // One row per answer, question and ORD; the key at 807220010 puts EXAM_ANS_ID first.
        dicQuery.put("807220007", "CREATE TABLE NT5_USR_ANS_ITM_HOTSPOT ("
                + "QST_ID int NOT NULL,"
                + "EXAM_ANS_ID int NOT NULL,"
                + "USR_ANS VARCHAR(100) NOT NULL,"
                + "ORD int NOT NULL"
                + ")");

        dicQuery.put("807220008", "CREATE INDEX NI_USR_ANS_ITM_HOTSPOT_IF1 ON NT5_USR_ANS_ITM_HOTSPOT (QST_ID)");
        dicQuery.put("807220009", "CREATE INDEX NI_USR_ANS_ITM_HOTSPOT_IF2 ON NT5_USR_ANS_ITM_HOTSPOT (EXAM_ANS_ID)");
        dicQuery.put("807220010", "ALTER TABLE NT5_USR_ANS_ITM_HOTSPOT ADD CONSTRAINT NK_USR_ANS_ITM_HOTSPOT PRIMARY KEY (EXAM_ANS_ID, QST_ID, ORD)");

        // BLOB_ID_BG_IMG is nullable, so a hotspot question may have no background image.
        dicQuery.put("807220011", "ALTER TABLE NT5_QST_HOTSPOT ADD CONSTRAINT NR_QST_HOTSPOT_BLOB_81e90 FOREIGN KEY (BLOB_ID_BG_IMG) REFERENCES NT5_BLOB (BLOB_ID)");
        dicQuery.put("807220012", "ALTER TABLE NT5_QST_HOTSPOT ADD CONSTRAINT NR_QST_HOTSPOT_QST_73b53 FOREIGN KEY (QST_ID) REFERENCES NT5_QST (QST_ID)");
        // References NK_QST_HOTSPOT from 807220003, so a choice can exist only for a question that
        // has a hotspot row.
        dicQuery.put("807220013", "ALTER TABLE NT5_QST_HOTSPOT_CHO ADD CONSTRAINT NR_QST_HOTSPOT_CHO_QST_HOTSPOT_3f281 FOREIGN KEY (QST_ID) REFERENCES NT5_QST_HOTSPOT (QST_ID)");
        dicQuery.put("807220014", "ALTER TABLE NT5_USR_ANS_ITM_HOTSPOT ADD CONSTRAINT NR_USR_ANS_ITM_HOTSPOT_EXAM_ANS_d9be6 FOREIGN KEY (EXAM_ANS_ID) REFERENCES NT5_EXAM_ANS (EXAM_ANS_ID)");
        // Ties user answers to the hotspot table, not to NT5_QST, so the hotspot row must exist
        // first.
        dicQuery.put("807220015", "ALTER TABLE NT5_USR_ANS_ITM_HOTSPOT ADD CONSTRAINT NR_USR_ANS_ITM_HOTSPOT_QST_HOTSPOT_fc51d FOREIGN KEY (QST_ID) REFERENCES NT5_QST_HOTSPOT (QST_ID)");

        // Drag and drop question
        //--drag and drop qst management
        dicQuery.put("808060001", "CREATE TABLE NT5_QST_DND ("
                + "QST_ID int NOT NULL,"
                + "BLOB_ID_BG_IMG int NULL,"
                + "BG_IMG_WIDTH int NOT NULL,"
                + "BG_IMG_HEIGHT int NOT NULL,"
                + "MGNT_YN CHAR(1) NOT NULL,"
                + "AREA_SHOW_YN CHAR(1) NOT NULL,"
                + "CRT_ANS_MTCH_RT int NULL"
                + ");");

        // 	    INDEX
        dicQuery.put("808060002", "CREATE INDEX NI_QST_DND_IF2 ON NT5_QST_DND"
                + "("
                + "BLOB_ID_BG_IMG"
                + ");");

        // 	    PRIMARY KEY CONSTRAINT
        dicQuery.put("808060003", "ALTER TABLE NT5_QST_DND ADD CONSTRAINT NK_QST_DND PRIMARY KEY "
                + "("
                + "QST_ID"
                + ");");

        //--areas of nt5_qst_dnd
        // 	    TABLE
        dicQuery.put("808060004", "CREATE TABLE NT5_QST_DND_AREA ("
                + "ORD_AREA int NOT NULL,"
                + "AREA VARCHAR(100) NULL,"
                + "QST_ID int NOT NULL"
                + ");");

        // 	    INDEX
        dicQuery.put("808060005", "CREATE INDEX NI_QST_DND_AREA_IF1 ON NT5_QST_DND_AREA"
                + "("
                + "QST_ID"
                + ");");

        // 	    PRIMARY KEY CONSTRAINT
        dicQuery.put("808060006", "ALTER TABLE NT5_QST_DND_AREA ADD CONSTRAINT NK_QST_DND_AREA PRIMARY KEY "
                + "("
                + "QST_ID, "
                + "ORD_AREA"
                + ");");

        //--container of images of dnd
        // 	    TABLE
        dicQuery.put("808060007", "CREATE TABLE NT5_QST_DND_IMG ("
                + "ORD_IMG int NOT NULL,"
                + "BLOB_ID_IMG int NOT NULL,"
                + "IMG_WIDTH int NOT NULL,"
                + "IMG_HEIGHT int NOT NULL,"
                + "QST_ID int NOT NULL"
                + ");");

        // 	    INDEX
        dicQuery.put("808060008", "CREATE INDEX NI_QST_DND_IMG_IF2 ON NT5_QST_DND_IMG"
                + "("
                + "BLOB_ID_IMG"
                + ");");

        // 	    INDEX
        dicQuery.put("808060009", "CREATE INDEX NI_QST_DND_IMG_IF3 ON NT5_QST_DND_IMG"
                + "("
                + "QST_ID"
                + ");");

        // 	    PRIMARY KEY CONSTRAINT
        dicQuery.put("808060010", "ALTER TABLE NT5_QST_DND_IMG ADD CONSTRAINT NK_QST_DND_IMG PRIMARY KEY "
                + "("
                + "QST_ID, "
                + "ORD_IMG"
                + ");");

        //-- correct answer of dnd image
        // 	    TABLE
        dicQuery.put("808060011", "CREATE TABLE NT5_QST_DND_CRT_ANS"
                + " ( "
                + "QST_ID int NOT NULL,"
                + "ORD_IMG int NOT NULL,"
                + "ORD_AREA int NOT NULL"
                + ");");

        // 	    INDEX
        dicQuery.put("808060012", "CREATE INDEX NI_QST_DND_CRT_ANS_IF1 ON NT5_QST_DND_CRT_ANS"
                + " ("
                + "QST_ID ASC,"
                + "ORD_IMG"
                + ");");

        // 	    INDEX
        dicQuery.put("808060013", "CREATE INDEX NI_QST_DND_CRT_ANS_IF2 ON NT5_QST_DND_CRT_ANS"
                + " ("
                + "QST_ID ASC,"
                + "ORD_AREA"
                + ");");

        // 	    PRIMARY KEY CONSTRAINT
        dicQuery.put("808060014", "ALTER TABLE NT5_QST_DND_CRT_ANS ADD CONSTRAINT NK_QST_DND_CRT_ANS PRIMARY KEY "
                + "("
                + "QST_ID, "
                + "ORD_IMG, "
                + "ORD_AREA"
                + ");");

        //--user answer of dnd image
        // 	    TABLE
        dicQuery.put("808060015", "CREATE TABLE NT5_USR_ANS_ITM_DND ("
                + "EXAM_ANS_ID int NOT NULL,"
                + "QST_ID int NOT NULL,"
                + "DND_AREA VARCHAR(100) NULL,"
                + "ORD_IMG int NOT NULL"
                + ");");

        // 	    INDEX
        dicQuery.put("808060016", "CREATE INDEX NI_USR_ANS_ITM_DND_IF1 ON NT5_USR_ANS_ITM_DND"
                + "("
                + "EXAM_ANS_ID"
                + ");");

        // 	    INDEX
        dicQuery.put("808060017", "CREATE INDEX NI_USR_ANS_ITM_DND_IF2 ON NT5_USR_ANS_ITM_DND"
                + "("
                + "QST_ID"
                + ");");

        // 	    INDEX
        dicQuery.put("808060018", "CREATE INDEX NI_USR_ANS_ITM_DND_IF3 ON NT5_USR_ANS_ITM_DND"
                + "("
                + "QST_ID,"
                + "ORD_IMG"
                + ");");

        // 	    PRIMARY KEY CONSTRAINT
        dicQuery.put("808060019", "ALTER TABLE NT5_USR_ANS_ITM_DND ADD CONSTRAINT NK_USR_ANS_ITM_DND PRIMARY KEY "
                + "("
                + "EXAM_ANS_ID, "
                + "QST_ID, "
                + "ORD_IMG"
                + ");");

        //-- Foreign Key Constraint
        dicQuery.put("808060020", "ALTER TABLE NT5_QST_DND ADD CONSTRAINT NR_QST_DND_BLOB_ae051 FOREIGN KEY "
                + "("
                + "BLOB_ID_BG_IMG"
                + ") REFERENCES NT5_BLOB"
                + " ("
                + "BLOB_ID"
                + ");");

        // From here the foreign keys follow a chain: NT5_QST_DND rows need an NT5_QST row, and the
        // area, image and answer tables in turn need NT5_QST_DND.
        dicQuery.put("808060021", "ALTER TABLE NT5_QST_DND ADD CONSTRAINT NR_QST_DND_QST_237ba FOREIGN KEY "
                + "("
                + "QST_ID"
                + ") REFERENCES NT5_QST"
                + " ("
                + "QST_ID"
                + ");");

        // Needs NK_QST_DND from 808060003 to exist.
        dicQuery.put("808060022", "ALTER TABLE NT5_QST_DND_AREA ADD CONSTRAINT NR_QST_DND_AREA_QST_DND_4b828 FOREIGN KEY "
                + "("
                + "QST_ID"
                + ") REFERENCES NT5_QST_DND"
                + " ("
                + "QST_ID"
                + ");");

        // Same parent as the area table; images and areas are siblings under one question.
        dicQuery.put("808060023", "ALTER TABLE NT5_QST_DND_IMG ADD CONSTRAINT NR_QST_DND_IMG_QST_DND_5feef FOREIGN KEY "
                + "("
                + "QST_ID"
                + ") REFERENCES NT5_QST_DND"
                + " ("
                + "QST_ID"
                + ");");

        // BLOB_ID_IMG is NOT NULL, so unlike the background image every stored image must name an
        // existing blob.
        dicQuery.put("808060024", "ALTER TABLE NT5_QST_DND_IMG ADD CONSTRAINT NR_QST_DND_IMG_BLOB_1eed7 FOREIGN KEY "
                + "("
                + "BLOB_ID_IMG"
                + ") REFERENCES NT5_BLOB"
                + " ("
                + "BLOB_ID"
                + ");");

        // A composite foreign key: both QST_ID and ORD_AREA must match one NT5_QST_DND_AREA row.
        // For example, (QST_ID 5, ORD_AREA 2) is accepted only if area 2 of question 5 exists. It
        // relies on NK_QST_DND_AREA (808060006) having the same two columns.
        dicQuery.put("808060025", "ALTER TABLE NT5_QST_DND_CRT_ANS ADD CONSTRAINT NR_QST_DND_CRT_ANS_QST_DND_AREA_53cbe FOREIGN KEY "
                + "("
                + "QST_ID, "
                + "ORD_AREA"
                + ") REFERENCES NT5_QST_DND_AREA"
                + " ("
                + "QST_ID, "
                + "ORD_AREA"
                + ");");

        // Same as above for images, relying on NK_QST_DND_IMG (808060010). A correct-answer row
        // therefore pairs an existing image with an existing area of the same question.
        dicQuery.put("808060026", "ALTER TABLE NT5_QST_DND_CRT_ANS ADD CONSTRAINT NR_QST_DND_CRT_ANS_QST_DND_IMG_e8c1e FOREIGN KEY "
                + "("
                + "QST_ID, "
                + "ORD_IMG"
                + ") REFERENCES NT5_QST_DND_IMG"
                + " ("
                + "QST_ID, "
                + "ORD_IMG"
                + ");");

        // A user answer must name an image that exists for that question. DND_AREA is free text,
        // not a key, so the area it names is not checked.
        dicQuery.put("808060027", "ALTER TABLE NT5_USR_ANS_ITM_DND ADD CONSTRAINT NR_USR_ANS_ITM_DND_QST_DND_IMG_fa543 FOREIGN KEY "
                + "("
                + "QST_ID, "
                + "ORD_IMG"
                + ") REFERENCES NT5_QST_DND_IMG"
                + " ("
                + "QST_ID, "
                + "ORD_IMG"
                + ");");

        // Overlaps the previous constraint, since any (QST_ID, ORD_IMG) found in NT5_QST_DND_IMG
        // already has a QST_ID present in NT5_QST_DND.
        dicQuery.put("808060028", "ALTER TABLE NT5_USR_ANS_ITM_DND ADD CONSTRAINT NR_USR_ANS_ITM_DND_QST_DND_f51b7 FOREIGN KEY "
                + "("
                + "QST_ID"
                + ") REFERENCES NT5_QST_DND"
                + " ("
                + "QST_ID"
                + ");");

        // Last of the drag-and-drop constraints; EXAM_ANS_ID is NOT NULL, so every user answer row
        // is checked.
        dicQuery.put("808060029", "ALTER TABLE NT5_USR_ANS_ITM_DND ADD CONSTRAINT NR_USR_ANS_ITM_DND_EXAM_ANS_fe5bf FOREIGN KEY "
                + "("
                + "EXAM_ANS_ID"
                + ") REFERENCES NT5_EXAM_ANS"
                + " ("
                + "EXAM_ANS_ID"
                + ");");

        // Auto extraction difficulty
        dicQuery.put("810280001", "ALTER TABLE NT5_AUTO_EXTR_COND ADD AUTO_DFCT_YN NCHAR(1) NULL");
        // Both difficulty columns are nullable, so existing conditions get NULL.
        dicQuery.put("810280002", "ALTER TABLE NT5_AUTO_EXTR_COND ADD AUTO_DFCT int4 NULL");

        // Auto extraction question types, copied from NT5_AUTO_EXTR_COND.QST_TP
        dicQuery.put("810280003", "CREATE TABLE NT5_AUTO_EXTR_QST_TP (AUTO_EXTR_COND_ID int4 NOT NULL, QST_TP varchar(32) NOT NULL)");

        // The key (AUTO_EXTR_COND_ID, QST_TP) allows several types per condition but no repeated
        // pair.
        dicQuery.put("810280004", "ALTER TABLE NT5_AUTO_EXTR_QST_TP ADD CONSTRAINT NK_AUTO_EXTR_QST_TP PRIMARY KEY (AUTO_EXTR_COND_ID, QST_TP)");
        // Must precede the copy below only in the sense that the table and key exist; every copied
        // id comes from NT5_AUTO_EXTR_COND itself, so the copied rows satisfy this constraint.
        dicQuery.put("810280005", "ALTER TABLE NT5_AUTO_EXTR_QST_TP ADD CONSTRAINT NR_AUTO_EXTR_QST_TP_AUTO_EXTR_COND_984f0 FOREIGN KEY (AUTO_EXTR_COND_ID) REFERENCES NT5_AUTO_EXTR_COND (AUTO_EXTR_COND_ID)");

        // Copies one (id, type) pair per condition row. Rows with QST_TP = '' are skipped, and so
        // are rows with NULL, since NULL <> '' is not true. A condition whose type is 'MC' yields
        // the row (its id, 'MC').
        dicQuery.put("810280006", "INSERT INTO NT5_AUTO_EXTR_QST_TP (AUTO_EXTR_COND_ID, QST_TP ) SELECT AUTO_EXTR_COND_ID, QST_TP FROM NT5_AUTO_EXTR_COND WHERE QST_TP <> ''");

        // The map returned here holds every version key from the empty first entry up to
        // 810280006.
        return dicQuery;
    }

}
