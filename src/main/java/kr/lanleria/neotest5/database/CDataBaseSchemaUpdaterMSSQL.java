/*
 * Builds, for SQL Server, an ordered table of schema steps keyed by nine-digit version strings,
 * and reports the newest version as an int. GetUpdateQuery fills a LinkedHashMap, so iterating it
 * yields entries in the order they were put, not in sorted key order. Each value is one T-SQL
 * statement, except the first key, which maps to an empty string. GetLastestDBSchemaVersion
 * returns the same number as the last key in the map, so the two methods are kept in step whenever
 * a step is added.
 */
package kr.lanleria.neotest5.database;

import java.util.LinkedHashMap;

/**
 * 데이터 베이스 버전 관리 클래스
 */
public class CDataBaseSchemaUpdaterMSSQL extends CDataBaseSchemaUpdater 
{
    // 업데이트 할 스크립트 쿼리가 있으면 변경해서 넣기
    protected LinkedHashMap GetUpdateQuery()
    {
        // 쿼리를 버전별로 저장
        // 
        // 키값은 버전이 높은것이 밑에 들어가야함
        
        LinkedHashMap dicQuery = new LinkedHashMap();

        // 빈 쿼리로 이 버전을 기록
        dicQuery.put("706290000", "");

        // NT5_PAP 페이퍼 테이블에 점수반영 여부 컬럼 추가
        dicQuery.put("710110001", "ALTER TABLE NT5_PAP ADD PNT_SET_IGNR_YN nchar(1);");
        
        // 기존 페이퍼의 이전문제이동 여부를 모두 Y로 설정
        dicQuery.put("711140001", "UPDATE NT5_PAP SET PREV_QST_MOV_YN = 'Y';");

        // 음성 문제 정답, 채점기준 오디오 및 녹음 설정 저장
        dicQuery.put("712200001", "CREATE TABLE NT5_QST_SPCH ( QST_ID               int NOT NULL, BLOB_ID_CRT_ANS      int NULL, BLOB_ID_MARK_STD     int NULL, REC_AUTO_ST_INTVL_SEC int NULL, REC_FRB_SEC          int NULL, REC_FILE_TP          nvarchar(32) NOT NULL, REC_BITS             int NOT NULL, REC_FREQ             int NOT NULL, REC_CHS              int NOT NULL);");
        // The index goes on a nullable column, so questions without a correct-answer audio still
        // get a row here; it relies on the table created by the previous key.
        dicQuery.put("712200002", "CREATE INDEX NI_QST_SPCH_IF1 ON NT5_QST_SPCH ( BLOB_ID_CRT_ANS ASC );");
        dicQuery.put("712200003", "CREATE INDEX NI_QST_SPCH_IF2 ON NT5_QST_SPCH ( BLOB_ID_MARK_STD ASC );");
        // QST_ID is declared NOT NULL in the CREATE TABLE above, which SQL Server requires before
        // it will accept the column as a primary key.
        dicQuery.put("712200004", "ALTER TABLE NT5_QST_SPCH ADD CONSTRAINT NK_QST_SPCH PRIMARY KEY CLUSTERED (QST_ID ASC);");

        // 트리 아이템 Ajax 데이터 캐쉬
        dicQuery.put("801280001", "CREATE TABLE NT5_ITEM_AJAX (ITEM_AJAX_ID int NOT NULL, ITEM_ID int NULL, PRNT_TP_NM nvarchar(50) NOT NULL, AJAX_VAL ntext NOT NULL ) ");
        // Steps under one feature follow a fixed order: create the table, then its indexes, then
        // its primary key, and foreign keys last, because each later step needs objects made by
        // the earlier ones.
        dicQuery.put("801280002", "CREATE INDEX NI_ITEM_AJAX_IF1 ON NT5_ITEM_AJAX (ITEM_ID ASC ) ");
        dicQuery.put("801280003", "ALTER TABLE NT5_ITEM_AJAX ADD CONSTRAINT NK_ITEM_AJAX PRIMARY KEY CLUSTERED (ITEM_AJAX_ID ASC) ");
        // Child table of NT5_ITEM_AJAX: each cached entry can own several file paths, told apart
        // by ORD.
        dicQuery.put("801280004", "CREATE TABLE NT5_ITEM_AJAX_ITM (ITEM_AJAX_ID int NOT NULL, ORD int NOT NULL, FILE_PHY_PATH nvarchar(255) NOT NULL ) ");
        dicQuery.put("801280005", "CREATE INDEX NI_ITEM_AJAX_ITM_IF1 ON NT5_ITEM_AJAX_ITM (ITEM_AJAX_ID ASC ) ");
        // The composite key (ITEM_AJAX_ID, ORD) allows one row per position, e.g. ITEM_AJAX_ID 5
        // may hold ORD 1, 2 and 3, but not two rows with ORD 2.
        dicQuery.put("801280006", "ALTER TABLE NT5_ITEM_AJAX_ITM ADD CONSTRAINT NK_ITEM_AJAX_ITM PRIMARY KEY CLUSTERED (ITEM_AJAX_ID ASC, ORD ASC) ");
        // NT5_ITEM is not created in this map, so this step assumes that table already exists in
        // the database being upgraded.
        dicQuery.put("801280007", "ALTER TABLE NT5_ITEM_AJAX ADD CONSTRAINT NR_ITEM_AJAX_ITEM_31100 FOREIGN KEY (ITEM_ID) REFERENCES NT5_ITEM (ITEM_ID) ");
        // SQL Server only lets a foreign key point at a primary key or unique constraint, so this
        // has to run after NK_ITEM_AJAX is added at key 801280003.
        dicQuery.put("801280008", "ALTER TABLE NT5_ITEM_AJAX_ITM ADD CONSTRAINT NR_ITEM_AJAX_ITM_ITEM_AJAX_ac487 FOREIGN KEY (ITEM_AJAX_ID) REFERENCES NT5_ITEM_AJAX (ITEM_AJAX_ID) ");

        // 블럽 파일 갯수를 NT5_CONS_NO 에 기록
        dicQuery.put("803210001", "INSERT INTO NT5_CONS_NO (NM, VAL) SELECT 'BLOB_FILE_CNT', COUNT(*) CNT FROM NT5_BLOB_FILE");

        // URL연결링크 지원 및 아이템별 등록자, 수정자 컬럼 추가
        dicQuery.put("805260001", "CREATE TABLE NT5_ITEM_URL (ITEM_ID INT NOT NULL, ORD INT NOT NULL, URL_NM NVARCHAR(50) NOT NULL, URL NVARCHAR(255) NOT NULL )");
        // The primary key is added right after the table, and the foreign key to NT5_ITEM follows
        // it.
        dicQuery.put("805260002", "ALTER TABLE NT5_ITEM_URL ADD CONSTRAINT NK_ITEM_URL PRIMARY KEY CLUSTERED (ITEM_ID ASC, ORD ASC) ");
        dicQuery.put("805260003", "ALTER TABLE NT5_ITEM_URL ADD CONSTRAINT NR_ITEM_URL_ITEM_c992c FOREIGN KEY (ITEM_ID) REFERENCES NT5_ITEM (ITEM_ID) ");
        // The column is added as a nullable INT so the ALTER succeeds on a table that already
        // holds rows.
        dicQuery.put("805260011", "ALTER TABLE NT5_ITEM ADD REG_USR_ID INT ");
        // This depends on REG_USR_ID from the previous key; putting it first would fail because
        // the column would not exist yet.
        dicQuery.put("805260012", "ALTER TABLE NT5_ITEM ADD CONSTRAINT NR_ITEM_USR_e2757 FOREIGN KEY (REG_USR_ID) REFERENCES NT5_USR (USR_ID) ");
        dicQuery.put("805260013", "ALTER TABLE NT5_ITEM ADD MOD_USR_ID INT ");
        // Same pattern as REG_USR_ID: the column comes first, then its constraint.
        dicQuery.put("805260014", "ALTER TABLE NT5_ITEM ADD CONSTRAINT NR_ITEM_USR_f9528 FOREIGN KEY (MOD_USR_ID) REFERENCES NT5_USR (USR_ID) ");
        // Back-fills both new columns from the item's 'IP0001' permission row, so registrant and
        // modifier start equal; items with no such row keep NULL in both.
        dicQuery.put("805260015", "UPDATE NT5_ITEM SET REG_USR_ID=IP.USR_ID, MOD_USR_ID=IP.USR_ID FROM NT5_ITEM I INNER JOIN NT5_ITEM_PERM IP ON I.ITEM_ID = IP.ITEM_ID AND IP.PERM_CD='IP0001'");

        // 객관식 채점설정
        dicQuery.put("805260021", "ALTER TABLE NT5_QST_MCHO ADD MARK_TP NVARCHAR(32)");

        // 단답형답안 대소문자 구분 옵션 추가
        dicQuery.put("805260031", "ALTER TABLE NT5_QST_SHRT_ANS ADD CASEIGNR_YN NCHAR(1)");

        // 시험 옵션 컬럼 추가(이전문제 이동, 섞기 등)
        dicQuery.put("805260041", "ALTER TABLE NT5_EXAM ADD PREV_QST_MOV_YN NCHAR(1) DEFAULT 'Y'");
        // In SQL Server, adding a nullable column with a DEFAULT leaves existing rows NULL unless
        // WITH VALUES is given; only rows inserted later get 'Y' automatically.
        dicQuery.put("805260042", "ALTER TABLE NT5_EXAM ADD APY_EXAM_IN_PRIN_YN NCHAR(1) DEFAULT 'Y'");
        // With no DEFAULT, every existing exam row gets NULL in this column and the next two.
        dicQuery.put("805260043", "ALTER TABLE NT5_EXAM ADD QST_SFF_YN NCHAR(1)");
        dicQuery.put("805260044", "ALTER TABLE NT5_EXAM ADD ANS_SH_SFF_YN NCHAR(1)");
        dicQuery.put("805260045", "ALTER TABLE NT5_EXAM ADD TMP_END_YN NCHAR(1)");

        // 결과시 문제순서를 섞었을때 문제 순서 정보
        dicQuery.put("805260051", "ALTER TABLE NT5_EXAM_ANS ADD SFF_INFO NTEXT");

        // 문제별 점수 OX 속성 추가
        dicQuery.put("805260061", "ALTER TABLE NT5_EXAM_QST_SCOR ADD OX NCHAR(1)");
        
        // 페이퍼 및 스틔비 자동출력 타입 속성 추가
        dicQuery.put("805260071", "ALTER TABLE NT5_PAP ADD AUTO_PRNT_TP_STYL NTEXT ");
        // Adds the same column and type to NT5_STB as the previous key adds to NT5_PAP.
        dicQuery.put("805260072", "ALTER TABLE NT5_STB ADD AUTO_PRNT_TP_STYL NTEXT ");

        // 사용자 테이블 사용자 이름 컬럼 길이 변경(50)
        dicQuery.put("806010001", "ALTER TABLE NT5_USR ALTER COLUMN USR_NM NVARCHAR(50)");
        
        // 남은 시간 유형, 응시 이력, 휴지통 스키마 추가
        dicQuery.put("806200001", "ALTER  TABLE NT5_EXAM ADD LFT_TIME_TP NVARCHAR(32) NULL");
        // Both time columns are nullable, so existing answer rows are left with NULL.
        dicQuery.put("806200002", "ALTER  TABLE NT5_EXAM_ANS ADD LFT_SEC INT NULL");
        dicQuery.put("806200003", "ALTER  TABLE NT5_EXAM_ANS ADD LFT_TIME_TP NVARCHAR(32) NULL");
        // EXAM_ANS_ID is nullable here, so a history row can exist without a linked answer; the
        // foreign key at key 806200007 only checks non-null values.
        dicQuery.put("806200004", "CREATE TABLE NT5_EXAM_ANS_HIST (EXAM_ANS_HIST_ID INT NOT NULL, HIST_TP NVARCHAR(32) NOT NULL, REG_DTS DATETIME NOT NULL, HIST_CONT NTEXT NOT NULL, EXAM_ANS_ID INT NULL)");
        dicQuery.put("806200005", "CREATE INDEX NI_EXAM_ANS_HIST_IF1 ON NT5_EXAM_ANS_HIST (EXAM_ANS_ID ASC)");
        // The primary key on the history table is added after its index, following the same order
        // as the other features.
        dicQuery.put("806200006", "ALTER  TABLE NT5_EXAM_ANS_HIST ADD CONSTRAINT NK_EXAM_ANS_HIST PRIMARY KEY CLUSTERED (EXAM_ANS_HIST_ID ASC)");
        dicQuery.put("806200007", "ALTER  TABLE NT5_EXAM_ANS_HIST ADD CONSTRAINT NR_EXAM_ANS_HIST_EXAM_ANS_f0197 FOREIGN KEY (EXAM_ANS_ID) REFERENCES NT5_EXAM_ANS (EXAM_ANS_ID)");
        // USR_ID is nullable, so a trash entry may have no owning user; its foreign key is added
        // much later, at key 806200021.
        dicQuery.put("806200008", "CREATE TABLE NT5_TRASH (DEL_DTS DATETIME NOT NULL, TRASH_ID INT NOT NULL, TRASH_TP NVARCHAR(32) NOT NULL, USR_ID INT NULL, ETNL_DEL_YN NCHAR(1) NOT NULL)");
        dicQuery.put("806200009", "CREATE INDEX NI_TRASH_IF1 ON NT5_TRASH (USR_ID ASC)");
        dicQuery.put("806200010", "ALTER  TABLE NT5_TRASH ADD CONSTRAINT NK_TRASH PRIMARY KEY CLUSTERED (TRASH_ID ASC)");
        // FLD_ID is nullable in this table, so a trashed folder row can keep only its FLD_PATH.
        dicQuery.put("806200011", "CREATE TABLE NT5_TRASH_FLD (TRASH_ID INT NOT NULL, FLD_PATH NVARCHAR(255) NULL, FLD_ID INT NULL)");
        dicQuery.put("806200012", "CREATE INDEX NI_TRASH_FLD_IF2 ON NT5_TRASH_FLD (FLD_ID ASC)");
        dicQuery.put("806200013", "ALTER  TABLE NT5_TRASH_FLD ADD CONSTRAINT NK_TRASH_FLD PRIMARY KEY CLUSTERED (TRASH_ID ASC)");
        // Each trash entry in this table holds exactly one item, since TRASH_ID alone becomes its
        // primary key at key 806200016.
        dicQuery.put("806200014", "CREATE TABLE NT5_TRASH_FLD_ITEM (TRASH_ID INT NOT NULL, FLD_PATH NVARCHAR(255) NOT NULL, ITEM_ID INT NOT NULL, LNK_YN NCHAR(1) NOT NULL, REG_DTS DATETIME NOT NULL)");
        dicQuery.put("806200015", "CREATE INDEX NI_TRASH_FLD_ITEM_IF2 ON NT5_TRASH_FLD_ITEM (ITEM_ID ASC)");
        dicQuery.put("806200016", "ALTER  TABLE NT5_TRASH_FLD_ITEM ADD CONSTRAINT NK_TRASH_FLD_ITEM PRIMARY KEY CLUSTERED (TRASH_ID ASC)");
        // HGRD_ITEM_ID and ITEM_ID both point to NT5_ITEM, through two separate foreign keys added
        // at keys 806200026 and 806200027.
        dicQuery.put("806200017", "CREATE TABLE NT5_TRASH_LGRD_ITEM (TRASH_ID INT NOT NULL, HGRD_ITEM_ID INT NOT NULL, ITEM_ID INT NOT NULL, LNK_YN NCHAR(1) NOT NULL)");
        dicQuery.put("806200018", "CREATE INDEX NI_TRASH_LGRD_ITEM_IF2 ON NT5_TRASH_LGRD_ITEM (HGRD_ITEM_ID ASC)");
        dicQuery.put("806200019", "CREATE INDEX NI_TRASH_LGRD_ITEM_IF3 ON NT5_TRASH_LGRD_ITEM (ITEM_ID ASC)");
        dicQuery.put("806200020", "ALTER  TABLE NT5_TRASH_LGRD_ITEM ADD CONSTRAINT NK_TRASH_LGRD_ITEM PRIMARY KEY CLUSTERED (TRASH_ID ASC)");
        // This references NT5_USR_LOGIN rather than NT5_USR, which other foreign keys in this map
        // point at.
        dicQuery.put("806200021", "ALTER  TABLE NT5_TRASH ADD CONSTRAINT NR_TRASH_USR_LOGIN_1e891 FOREIGN KEY (USR_ID) REFERENCES NT5_USR_LOGIN (USR_ID)");
        dicQuery.put("806200022", "ALTER  TABLE NT5_TRASH_FLD ADD CONSTRAINT NR_TRASH_FLD_FLD_8afef FOREIGN KEY (FLD_ID) REFERENCES NT5_FLD (FLD_ID)");
        // The three trash detail tables each reference NT5_TRASH by TRASH_ID, which works only
        // because NK_TRASH was added at key 806200010.
        dicQuery.put("806200023", "ALTER  TABLE NT5_TRASH_FLD ADD CONSTRAINT NR_TRASH_FLD_TRASH_83d73 FOREIGN KEY (TRASH_ID) REFERENCES NT5_TRASH (TRASH_ID)");
        dicQuery.put("806200024", "ALTER  TABLE NT5_TRASH_FLD_ITEM ADD CONSTRAINT NR_TRASH_FLD_ITEM_ITEM_7a5c0 FOREIGN KEY (ITEM_ID) REFERENCES NT5_ITEM (ITEM_ID)");
        dicQuery.put("806200025", "ALTER  TABLE NT5_TRASH_FLD_ITEM ADD CONSTRAINT NR_TRASH_FLD_ITEM_TRASH_14be0 FOREIGN KEY (TRASH_ID) REFERENCES NT5_TRASH (TRASH_ID)");
        dicQuery.put("806200026", "ALTER  TABLE NT5_TRASH_LGRD_ITEM ADD CONSTRAINT NR_TRASH_LGRD_ITEM_ITEM_b114f FOREIGN KEY (ITEM_ID) REFERENCES NT5_ITEM (ITEM_ID)");
        dicQuery.put("806200027", "ALTER  TABLE NT5_TRASH_LGRD_ITEM ADD CONSTRAINT NR_TRASH_LGRD_ITEM_ITEM_a1fc5 FOREIGN KEY (HGRD_ITEM_ID) REFERENCES NT5_ITEM (ITEM_ID)");
        dicQuery.put("806200028", "ALTER  TABLE NT5_TRASH_LGRD_ITEM ADD CONSTRAINT NR_TRASH_LGRD_ITEM_TRASH_755ec FOREIGN KEY (TRASH_ID) REFERENCES NT5_TRASH (TRASH_ID)");

        // 저작권 관련 퍼밋 코드 추가
        dicQuery.put("807170001", "INSERT INTO NT5_PERM (PERM_CD, PERM_NM, PERM_DSC) VALUES ('UP0013', 'Copyright', 'Can Use Copyright Item')");
        // Both permission rows use the same PERM_NM and differ only in code and description.
        dicQuery.put("807170002", "INSERT INTO NT5_PERM (PERM_CD, PERM_NM, PERM_DSC) VALUES ('IP0003', 'Copyright', 'Copyright Protected')");

        // 핫스팟 스키마 추가
        dicQuery.put("807220001", "CREATE TABLE NT5_QST_HOTSPOT ( QST_ID int NOT NULL, BLOB_ID_BG_IMG int NULL, SCHO_YN nchar(1) NOT NULL, AREA_SHOW_YN nchar(1) NOT NULL, BG_IMG_WIDTH int NOT NULL, BG_IMG_HEIGHT int NOT NULL)");
        // Only BLOB_ID_BG_IMG is indexed here; QST_ID is covered by the clustered primary key at
        // the next key.
        dicQuery.put("807220002", "CREATE INDEX NI_QST_HOTSPOT_IF2 ON NT5_QST_HOTSPOT ( BLOB_ID_BG_IMG ASC)");
        dicQuery.put("807220003", "ALTER TABLE NT5_QST_HOTSPOT ADD CONSTRAINT NK_QST_HOTSPOT PRIMARY KEY CLUSTERED (QST_ID ASC)");
        dicQuery.put("807220004", "CREATE TABLE NT5_QST_HOTSPOT_CHO ( QST_ID int NOT NULL, CRT_ANS_YN nchar(1) NOT NULL, HOTSPOT_AREA nvarchar(100) NOT NULL, ORD int NOT NULL)");
        dicQuery.put("807220005", "CREATE INDEX NI_QST_HOTSPOT_CHO_IF1 ON NT5_QST_HOTSPOT_CHO ( QST_ID ASC)");
        // The key (QST_ID, ORD) gives each hotspot area its own order number within one question.
        dicQuery.put("807220006", "ALTER TABLE NT5_QST_HOTSPOT_CHO ADD CONSTRAINT NK_QST_HOTSPOT_CHO PRIMARY KEY CLUSTERED (QST_ID ASC, ORD ASC)");
        dicQuery.put("807220007", "CREATE TABLE NT5_USR_ANS_ITM_HOTSPOT ( QST_ID int NOT NULL, EXAM_ANS_ID int NOT NULL, USR_ANS nvarchar(100) NOT NULL, ORD int NOT NULL)");
        dicQuery.put("807220008", "CREATE INDEX NI_USR_ANS_ITM_HOTSPOT_IF1 ON NT5_USR_ANS_ITM_HOTSPOT ( QST_ID ASC)");
        dicQuery.put("807220009", "CREATE INDEX NI_USR_ANS_ITM_HOTSPOT_IF2 ON NT5_USR_ANS_ITM_HOTSPOT ( EXAM_ANS_ID ASC)");
        // One stored user answer per (answer sheet, question, order) triple, e.g. (10, 7, 1) and
        // (10, 7, 2) can coexist but (10, 7, 1) cannot repeat.
        dicQuery.put("807220010", "ALTER TABLE NT5_USR_ANS_ITM_HOTSPOT ADD CONSTRAINT NK_USR_ANS_ITM_HOTSPOT PRIMARY KEY CLUSTERED (EXAM_ANS_ID ASC, QST_ID ASC, ORD ASC)");
        dicQuery.put("807220011", "ALTER TABLE NT5_QST_HOTSPOT ADD CONSTRAINT NR_QST_HOTSPOT_BLOB_81e90 FOREIGN KEY (BLOB_ID_BG_IMG) REFERENCES NT5_BLOB (BLOB_ID)");
        dicQuery.put("807220012", "ALTER TABLE NT5_QST_HOTSPOT ADD CONSTRAINT NR_QST_HOTSPOT_QST_73b53 FOREIGN KEY (QST_ID) REFERENCES NT5_QST (QST_ID)");
        // It points at NT5_QST_HOTSPOT, not NT5_QST, so areas can only be stored for questions
        // that already have a hotspot row.
        dicQuery.put("807220013", "ALTER TABLE NT5_QST_HOTSPOT_CHO ADD CONSTRAINT NR_QST_HOTSPOT_CHO_QST_HOTSPOT_3f281 FOREIGN KEY (QST_ID) REFERENCES NT5_QST_HOTSPOT (QST_ID)");
        dicQuery.put("807220014", "ALTER TABLE NT5_USR_ANS_ITM_HOTSPOT ADD CONSTRAINT NR_USR_ANS_ITM_HOTSPOT_EXAM_ANS_d9be6 FOREIGN KEY (EXAM_ANS_ID) REFERENCES NT5_EXAM_ANS (EXAM_ANS_ID)");
        // This also targets NT5_QST_HOTSPOT.QST_ID, whose primary key was added at key 807220003.
        dicQuery.put("807220015", "ALTER TABLE NT5_USR_ANS_ITM_HOTSPOT ADD CONSTRAINT NR_USR_ANS_ITM_HOTSPOT_QST_HOTSPOT_fc51d FOREIGN KEY (QST_ID) REFERENCES NT5_QST_HOTSPOT (QST_ID)");

        // Drag And Drop 관련 스키마
        dicQuery.put("808060001", "CREATE TABLE NT5_QST_DND ( QST_ID int NOT NULL, BLOB_ID_BG_IMG int NULL, BG_IMG_WIDTH int NOT NULL, BG_IMG_HEIGHT int NOT NULL, MGNT_YN nchar(1) NOT NULL, AREA_SHOW_YN nchar(1) NOT NULL, CRT_ANS_MTCH_RT int NULL);");
        // Statements in this group end with a semicolon and most others do not; SQL Server accepts
        // either for a single statement.
        dicQuery.put("808060002", "CREATE INDEX NI_QST_DND_IF2 ON NT5_QST_DND(BLOB_ID_BG_IMG ASC);");
        dicQuery.put("808060003", "ALTER TABLE NT5_QST_DND ADD CONSTRAINT NK_QST_DND PRIMARY KEY CLUSTERED (QST_ID ASC);");
        dicQuery.put("808060004", "CREATE TABLE NT5_QST_DND_AREA ( ORD_AREA int NOT NULL, AREA nvarchar(100) NULL, QST_ID int NOT NULL);");
        dicQuery.put("808060005", "CREATE INDEX NI_QST_DND_AREA_IF1 ON NT5_QST_DND_AREA(QST_ID ASC);");
        // Areas are numbered per question through (QST_ID, ORD_AREA), which the composite foreign
        // key at key 808060025 relies on.
        dicQuery.put("808060006", "ALTER TABLE NT5_QST_DND_AREA ADD CONSTRAINT NK_QST_DND_AREA PRIMARY KEY CLUSTERED (QST_ID ASC, ORD_AREA ASC);");
        dicQuery.put("808060007", "CREATE TABLE NT5_QST_DND_IMG ( ORD_IMG int NOT NULL, BLOB_ID_IMG int NOT NULL, IMG_WIDTH int NOT NULL, IMG_HEIGHT int NOT NULL, QST_ID int NOT NULL);");
        dicQuery.put("808060008", "CREATE INDEX NI_QST_DND_IMG_IF2 ON NT5_QST_DND_IMG(BLOB_ID_IMG ASC);");
        dicQuery.put("808060009", "CREATE INDEX NI_QST_DND_IMG_IF3 ON NT5_QST_DND_IMG(QST_ID ASC);");
        // Images are numbered per question through (QST_ID, ORD_IMG), the target of the composite
        // foreign keys at keys 808060026 and 808060027.
        dicQuery.put("808060010", "ALTER TABLE NT5_QST_DND_IMG ADD CONSTRAINT NK_QST_DND_IMG PRIMARY KEY CLUSTERED (QST_ID ASC, ORD_IMG ASC);");
        dicQuery.put("808060011", "CREATE TABLE NT5_QST_DND_CRT_ANS ( QST_ID int NOT NULL, ORD_IMG int NOT NULL, ORD_AREA int NOT NULL);");
        dicQuery.put("808060012", "CREATE INDEX NI_QST_DND_CRT_ANS_IF1 ON NT5_QST_DND_CRT_ANS (QST_ID ASC,ORD_IMG ASC);");
        dicQuery.put("808060013", "CREATE INDEX NI_QST_DND_CRT_ANS_IF2 ON NT5_QST_DND_CRT_ANS (QST_ID ASC,ORD_AREA ASC);");
        // The three-column key lets one image match several areas and one area accept several
        // images, but never the same pair twice.
        dicQuery.put("808060014", "ALTER TABLE NT5_QST_DND_CRT_ANS ADD CONSTRAINT NK_QST_DND_CRT_ANS PRIMARY KEY CLUSTERED (QST_ID ASC, ORD_IMG ASC, ORD_AREA ASC);");
        dicQuery.put("808060015", "CREATE TABLE NT5_USR_ANS_ITM_DND ( EXAM_ANS_ID int NOT NULL, QST_ID int NOT NULL, DND_AREA nvarchar(100) NULL, ORD_IMG int NOT NULL);");
        dicQuery.put("808060016", "CREATE INDEX NI_USR_ANS_ITM_DND_IF1 ON NT5_USR_ANS_ITM_DND(EXAM_ANS_ID ASC);");
        dicQuery.put("808060017", "CREATE INDEX NI_USR_ANS_ITM_DND_IF2 ON NT5_USR_ANS_ITM_DND(QST_ID ASC);");
        dicQuery.put("808060018", "CREATE INDEX NI_USR_ANS_ITM_DND_IF3 ON NT5_USR_ANS_ITM_DND(QST_ID ASC,ORD_IMG ASC);");
        // A user places each image at most once per answer sheet and question, because ORD_IMG is
        // part of the key while DND_AREA is not.
        dicQuery.put("808060019", "ALTER TABLE NT5_USR_ANS_ITM_DND ADD CONSTRAINT NK_USR_ANS_ITM_DND PRIMARY KEY CLUSTERED (EXAM_ANS_ID ASC, QST_ID ASC, ORD_IMG ASC);");
        dicQuery.put("808060020", "ALTER TABLE NT5_QST_DND ADD CONSTRAINT NR_QST_DND_BLOB_ae051 FOREIGN KEY (BLOB_ID_BG_IMG) REFERENCES NT5_BLOB (BLOB_ID);");
        dicQuery.put("808060021", "ALTER TABLE NT5_QST_DND ADD CONSTRAINT NR_QST_DND_QST_237ba FOREIGN KEY (QST_ID) REFERENCES NT5_QST (QST_ID);");
        dicQuery.put("808060022", "ALTER TABLE NT5_QST_DND_AREA ADD CONSTRAINT NR_QST_DND_AREA_QST_DND_4b828 FOREIGN KEY (QST_ID) REFERENCES NT5_QST_DND (QST_ID);");
        dicQuery.put("808060023", "ALTER TABLE NT5_QST_DND_IMG ADD CONSTRAINT NR_QST_DND_IMG_QST_DND_5feef FOREIGN KEY (QST_ID) REFERENCES NT5_QST_DND (QST_ID);");
        dicQuery.put("808060024", "ALTER TABLE NT5_QST_DND_IMG ADD CONSTRAINT NR_QST_DND_IMG_BLOB_1eed7 FOREIGN KEY (BLOB_ID_IMG) REFERENCES NT5_BLOB (BLOB_ID);");
        // A composite foreign key must match the referenced key's columns in number and order,
        // here (QST_ID, ORD_AREA) as in NK_QST_DND_AREA.
        dicQuery.put("808060025", "ALTER TABLE NT5_QST_DND_CRT_ANS ADD CONSTRAINT NR_QST_DND_CRT_ANS_QST_DND_AREA_53cbe FOREIGN KEY (QST_ID, ORD_AREA) REFERENCES NT5_QST_DND_AREA (QST_ID, ORD_AREA);");
        dicQuery.put("808060026", "ALTER TABLE NT5_QST_DND_CRT_ANS ADD CONSTRAINT NR_QST_DND_CRT_ANS_QST_DND_IMG_e8c1e FOREIGN KEY (QST_ID, ORD_IMG) REFERENCES NT5_QST_DND_IMG (QST_ID, ORD_IMG);");
        // A user answer can only name an image number that exists for that same question.
        dicQuery.put("808060027", "ALTER TABLE NT5_USR_ANS_ITM_DND ADD CONSTRAINT NR_USR_ANS_ITM_DND_QST_DND_IMG_fa543 FOREIGN KEY (QST_ID, ORD_IMG) REFERENCES NT5_QST_DND_IMG (QST_ID, ORD_IMG);");
        dicQuery.put("808060028", "ALTER TABLE NT5_USR_ANS_ITM_DND ADD CONSTRAINT NR_USR_ANS_ITM_DND_QST_DND_f51b7 FOREIGN KEY (QST_ID) REFERENCES NT5_QST_DND (QST_ID);");
        dicQuery.put("808060029", "ALTER TABLE NT5_USR_ANS_ITM_DND ADD CONSTRAINT NR_USR_ANS_ITM_DND_EXAM_ANS_fe5bf FOREIGN KEY (EXAM_ANS_ID) REFERENCES NT5_EXAM_ANS (EXAM_ANS_ID);");

        // 자동추출조건 자동 편차 옵션 추가
        dicQuery.put("810280001", "ALTER TABLE NT5_AUTO_EXTR_COND ADD AUTO_DFCT_YN NCHAR(1) NULL");
        // Both new columns are nullable, so existing conditions get NULL.
        dicQuery.put("810280002", "ALTER TABLE NT5_AUTO_EXTR_COND ADD AUTO_DFCT INT NULL");
        // 자동추출조건 문제형식 다중 선택
        dicQuery.put("810280003", "CREATE TABLE NT5_AUTO_EXTR_QST_TP (AUTO_EXTR_COND_ID INT NOT NULL, QST_TP NVARCHAR(32) NOT NULL)");
        // The key (condition, question type) lets one condition list many types, each only once.
        dicQuery.put("810280004", "ALTER TABLE NT5_AUTO_EXTR_QST_TP ADD CONSTRAINT NK_AUTO_EXTR_QST_TP PRIMARY KEY CLUSTERED (AUTO_EXTR_COND_ID ASC, QST_TP ASC)");
        dicQuery.put("810280005", "ALTER TABLE NT5_AUTO_EXTR_QST_TP ADD CONSTRAINT NR_AUTO_EXTR_QST_TP_AUTO_EXTR_COND_984f0 FOREIGN KEY (AUTO_EXTR_COND_ID) REFERENCES NT5_AUTO_EXTR_COND (AUTO_EXTR_COND_ID)");
        // Copies each condition's single QST_TP into the new table; rows whose QST_TP is '' are
        // skipped, and so are NULL ones, because NULL <> '' is not true. Since the foreign key
        // above targets AUTO_EXTR_COND_ID, that column is unique, so each condition yields at most
        // one row and cannot clash with the new primary key.
        dicQuery.put("810280006", "INSERT INTO NT5_AUTO_EXTR_QST_TP (AUTO_EXTR_COND_ID, QST_TP ) SELECT AUTO_EXTR_COND_ID, QST_TP FROM NT5_AUTO_EXTR_COND WHERE QST_TP <> ''");

        // 시험 대답 ip 저장
        dicQuery.put("900010001", "IF NOT EXISTS (SELECT TABLE_NAME,COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME='NT5_EXAM_ANS' AND COLUMN_NAME = 'EXAMNE_IP' ) BEGIN ALTER TABLE NT5_EXAM_ANS ADD EXAMNE_IP NCHAR(50) END");

        // The last entry is key 900010001, whose statement checks INFORMATION_SCHEMA first, so it
        // adds EXAMNE_IP only when the column is missing and does nothing if it already exists.
        return dicQuery;
    }
    
    /**
     * The return type is int while the map keys are strings, so the two are compared only through
     * their digits.
     */
    protected int GetLastestDBSchemaVersion()
    {
        // This value equals the last key put into GetUpdateQuery; adding a new step means raising
        // both.
        return 900010001;
    }

}
