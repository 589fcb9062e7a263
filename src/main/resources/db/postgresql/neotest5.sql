-- NeoTest5 exam server: PostgreSQL schema, made at the latest updater version (810280006).
-- Load into an empty database:  psql -v ON_ERROR_STOP=1 -d <db> -f neotest5.sql
-- JDBC URL needs stringtype=unspecified (ids are bound as strings).

SET client_encoding = 'UTF8';

-- ---------------------------------------------------------------------------
-- Functions called by the SQL in the code
-- ---------------------------------------------------------------------------
CREATE FUNCTION isnull(anycompatible, anycompatible) RETURNS anycompatible
    LANGUAGE sql IMMUTABLE AS 'SELECT coalesce($1, $2)';

CREATE FUNCTION getdate() RETURNS timestamp
    LANGUAGE sql STABLE AS 'SELECT localtimestamp';

-- ---------------------------------------------------------------------------
-- System, counters, common codes
-- ---------------------------------------------------------------------------
CREATE TABLE NT5_SYS_CD (
    SYS_CD      varchar(50)  NOT NULL,
    SYS_CD_VAL  varchar(200),
    PRIMARY KEY (SYS_CD)
);

CREATE TABLE NT5_CONS_NO (
    NM   varchar(50) NOT NULL,
    VAL  int,
    PRIMARY KEY (NM)
);

CREATE TABLE NT5_COMM_CD (
    MAST_CD      varchar(10) NOT NULL,
    SUB_CD       varchar(10) NOT NULL,
    COMM_CD_NM   varchar(50),
    COMM_CD_DSC  varchar(200),
    USE_YN       char(1),
    PRIMARY KEY (MAST_CD, SUB_CD)
);

CREATE TABLE NT5_PERM (
    PERM_CD   varchar(6) NOT NULL,
    PERM_NM   varchar(50),
    PERM_DSC  varchar(200),
    PRIMARY KEY (PERM_CD)
);

-- ---------------------------------------------------------------------------
-- Users and groups
-- ---------------------------------------------------------------------------
CREATE TABLE NT5_USR (
    USR_ID    int NOT NULL,
    USR_NM    varchar(50),
    USR_TP    varchar(32),
    STAT      char(1),
    USR_GUID  varchar(36),
    USR_DSC   varchar(200),
    PRIMARY KEY (USR_ID)
);

CREATE TABLE NT5_USR_LOGIN (
    USR_ID       int NOT NULL,
    LOG_IN_ID    varchar(20),
    PWD          varchar(20),
    EMAIL        varchar(50),
    CMPCT_PHNNO  varchar(30),
    OFFC_PHNNO   varchar(30),
    DEPT         varchar(50),
    ADDR_BAS     varchar(100),
    ADDR_DTL     varchar(100),
    POSTNO       varchar(6),
    PRIMARY KEY (USR_ID)
);

CREATE TABLE NT5_USR_GRP (
    USR_GRP_ID   int NOT NULL,
    USR_GRP_GRD  int,
    PRIMARY KEY (USR_GRP_ID)
);

CREATE TABLE NT5_USR_GRP_MEMBER (
    USR_GRP_ID  int NOT NULL,
    USR_ID      int NOT NULL,
    PRIMARY KEY (USR_GRP_ID, USR_ID)
);

CREATE TABLE NT5_USR_ALL_GRP (
    USR_ID      int NOT NULL,
    USR_GRP_ID  int NOT NULL,
    PRIMARY KEY (USR_ID, USR_GRP_ID)
);

CREATE TABLE NT5_USR_PERM (
    USR_ID   int NOT NULL,
    PERM_CD  varchar(6) NOT NULL,
    ALW_YN   char(1),
    PRIMARY KEY (USR_ID, PERM_CD)
);

CREATE TABLE NT5_USR_LNK_TMP_USR (
    USR_ID      int NOT NULL,
    TMP_USR_ID  varchar(15),
    PRIMARY KEY (USR_ID)
);

CREATE TABLE NT5_GRP_LNK_TMP_SR_GRP (
    USR_GRP_ID  int NOT NULL,
    TMP_SR_ID   varchar(15),
    TMP_GRP_ID  varchar(15),
    PRIMARY KEY (USR_GRP_ID)
);

-- ---------------------------------------------------------------------------
-- Folders
-- ---------------------------------------------------------------------------
CREATE TABLE NT5_FLD (
    FLD_ID       int NOT NULL,
    HGRD_FLD_ID  int,
    FLD_TP       varchar(32),
    FLD_NM       varchar(50),
    PBLC_YN      char(1),
    DEL_YN       char(1),
    PRIMARY KEY (FLD_ID)
);

CREATE TABLE NT5_FLD_ALL_LGRD (
    FLD_ID       int NOT NULL,
    LGRD_FLD_ID  int NOT NULL,
    PRIMARY KEY (FLD_ID, LGRD_FLD_ID)
);

CREATE TABLE NT5_FLD_ITEM (
    FLD_ID   int NOT NULL,
    ITEM_ID  int NOT NULL,
    ORD      int,
    LNK_YN   char(1),
    REG_DTS  timestamp,
    DEL_YN   char(1),
    PRIMARY KEY (FLD_ID, ITEM_ID)
);

CREATE TABLE NT5_FLD_ITEMTP (
    FLD_ID  int NOT NULL,
    ITEMTP  varchar(32) NOT NULL,
    PRIMARY KEY (FLD_ID, ITEMTP)
);

CREATE TABLE NT5_FLD_PERM (
    FLD_ID   int NOT NULL,
    USR_ID   int NOT NULL,
    PERM_CD  varchar(6) NOT NULL,
    ALW_YN   char(1),
    PRIMARY KEY (FLD_ID, USR_ID, PERM_CD)
);

CREATE TABLE NT5_BAS_USR_FLD (
    USR_ID  int NOT NULL,
    FLD_ID  int NOT NULL,
    ORD     int,
    PRIMARY KEY (USR_ID, FLD_ID)
);

CREATE TABLE NT5_FLD_LNK_TMP_MNU (
    FLD_ID      int NOT NULL,
    TMP_MNU_ID  varchar(15) NOT NULL,
    PRIMARY KEY (FLD_ID, TMP_MNU_ID)
);

CREATE TABLE NT5_FLD_LNK_TMP_SR (
    TMP_SITE_ID  varchar(15) NOT NULL,
    FLD_ID       int NOT NULL,
    TMP_SR_ID    varchar(15),
    PRIMARY KEY (TMP_SITE_ID, FLD_ID)
);

CREATE TABLE NT5_TMP_SITE (
    TMP_SITE_ID   varchar(15) NOT NULL,
    TMP_SITE_URL  varchar(255),
    ST_DTS        timestamp,
    END_DTS       timestamp,
    SITE_STAT     char(1),
    PRIMARY KEY (TMP_SITE_ID)
);

CREATE TABLE NT5_TMP_SR_USR (
    TMP_SITE_ID  varchar(15) NOT NULL,
    FLD_ID       int NOT NULL,
    USR_ID       int NOT NULL,
    EXP_DTS      timestamp,
    PRIMARY KEY (TMP_SITE_ID, FLD_ID, USR_ID)
);

CREATE TABLE NT5_BAS_USR_FLD_TMP_SITE (
    USR_ID       int NOT NULL,
    FLD_ID       int NOT NULL,
    TMP_SITE_ID  varchar(15) NOT NULL,
    PRIMARY KEY (USR_ID, FLD_ID, TMP_SITE_ID)
);

CREATE TABLE NT5_RCY_FLD (
    USR_ID        int NOT NULL,
    FLD_ID        int NOT NULL,
    DEL_DTS       timestamp,
    ETNL_DEL_YN   char(1),
    ETNL_DEL_DTS  timestamp,
    PRIMARY KEY (USR_ID, FLD_ID)
);

CREATE TABLE NT5_RCY_FLD_ITEM (
    USR_ID        int NOT NULL,
    FLD_ID        int NOT NULL,
    ITEM_ID       int NOT NULL,
    DEL_DTS       timestamp,
    ETNL_DEL_YN   char(1),
    ETNL_DEL_DTS  timestamp,
    PRIMARY KEY (USR_ID, FLD_ID, ITEM_ID)
);

CREATE TABLE NT5_SCRAP (
    FLD_ID      int NOT NULL,
    ITEM_ID     int NOT NULL,
    USR_ID      int NOT NULL,
    SCRAP_MEMO  text,
    SCRAP_DTS   timestamp,
    PRIMARY KEY (FLD_ID, ITEM_ID, USR_ID)
);

-- trash (updater steps 806200008-806200028)
CREATE TABLE NT5_TRASH (
    TRASH_ID     int NOT NULL,
    DEL_DTS      timestamp,
    TRASH_TP     varchar(32),
    USR_ID       int,
    ETNL_DEL_YN  char(1),
    PRIMARY KEY (TRASH_ID)
);

CREATE TABLE NT5_TRASH_FLD (
    TRASH_ID  int NOT NULL,
    FLD_PATH  varchar(255),
    FLD_ID    int,
    PRIMARY KEY (TRASH_ID)
);

CREATE TABLE NT5_TRASH_FLD_ITEM (
    TRASH_ID  int NOT NULL,
    FLD_PATH  varchar(255),
    ITEM_ID   int,
    LNK_YN    char(1),
    REG_DTS   timestamp,
    PRIMARY KEY (TRASH_ID)
);

CREATE TABLE NT5_TRASH_LGRD_ITEM (
    TRASH_ID      int NOT NULL,
    HGRD_ITEM_ID  int,
    ITEM_ID       int,
    LNK_YN        char(1),
    PRIMARY KEY (TRASH_ID)
);

-- ---------------------------------------------------------------------------
-- Blobs
-- ---------------------------------------------------------------------------
CREATE TABLE NT5_BLOB (
    BLOB_ID   int NOT NULL,
    HASHCD    int,
    BLOB_TP   varchar(32),
    HEIGHT    int,
    MIMETYPE  varchar(64),
    INFO      varchar(200),
    USE_YN    char(1),
    BLOB_LEN  int,
    MOD_DTS   timestamp,
    WIDTH     int,
    PRIMARY KEY (BLOB_ID)
);

CREATE TABLE NT5_BLOB_BIN (
    BLOB_ID  int NOT NULL,
    BIN_VAL  bytea,
    PRIMARY KEY (BLOB_ID)
);

CREATE TABLE NT5_BLOB_TXT (
    BLOB_ID  int NOT NULL,
    TXT_VAL  text,
    PRIMARY KEY (BLOB_ID)
);

CREATE TABLE NT5_BLOB_FILE (
    BLOB_ID        int NOT NULL,
    FILE_PHY_PATH  varchar(255),
    FILE_NM        varchar(255),
    DOWN_URL       varchar(255),
    PRIMARY KEY (BLOB_ID)
);

-- ---------------------------------------------------------------------------
-- Items (common part, history, permissions, attributes)
-- ---------------------------------------------------------------------------
CREATE TABLE NT5_ITEM (
    ITEM_ID            int NOT NULL,
    ITEM_TP            varchar(32),
    HASHCD             int,
    LAST_ITEM_HIST_ID  int,
    REG_DTS            timestamp,
    MOD_DTS            timestamp,
    GIVE_QST_DTS       timestamp,
    EXP_DTS            timestamp,
    ORG                varchar(50),
    AUTHOR_NM          varchar(20),
    TITL               varchar(200),
    ITEM_TOT_LEN       int,
    LNK_ITEM_LEN       int,
    AUTH_FNSH_YN       char(1),
    DEL_YN             char(1),
    CHK_QST_STAT       char(1),
    INFO               varchar(200),
    REG_USR_ID         int,
    MOD_USR_ID         int,
    PRIMARY KEY (ITEM_ID)
);

CREATE TABLE NT5_ITEM_HIST (
    ITEM_HIST_ID  int NOT NULL,
    REG_DTS       timestamp,
    ITEM_XML      text,
    ITEM_ID       int,
    USR_ID        int,
    ITEM_HIST_CONS_NO  int,
    PRIMARY KEY (ITEM_HIST_ID)
);

CREATE TABLE NT5_ITEM_PERM (
    ITEM_ID  int NOT NULL,
    USR_ID   int NOT NULL,
    PERM_CD  varchar(6) NOT NULL,
    ALW_YN   char(1),
    PRIMARY KEY (ITEM_ID, USR_ID, PERM_CD)
);

CREATE TABLE NT5_ITEM_ATCHFILE (
    ITEM_ID  int NOT NULL,
    ORD      int NOT NULL,
    BLOB_ID  int,
    PRIMARY KEY (ITEM_ID, ORD)
);

CREATE TABLE NT5_ITEM_CLS_CD (
    ITEM_ID    int NOT NULL,
    CLS_CD_ID  int NOT NULL,
    PRIMARY KEY (ITEM_ID, CLS_CD_ID)
);

CREATE TABLE NT5_ITEM_EXT_ATTR (
    ITEM_ID   int NOT NULL,
    ATTR_NM   varchar(50) NOT NULL,
    ATTR_VAL  varchar(200),
    PRIMARY KEY (ITEM_ID, ATTR_NM)
);

CREATE TABLE NT5_ITEM_SRCH_WRD (
    ITEM_ID   int NOT NULL,
    ORD       int NOT NULL,
    SRCH_WRD  varchar(30),
    PRIMARY KEY (ITEM_ID, ORD)
);

-- updater step 805260001
CREATE TABLE NT5_ITEM_URL (
    ITEM_ID  int NOT NULL,
    ORD      int NOT NULL,
    URL_NM   varchar(50),
    URL      varchar(255),
    PRIMARY KEY (ITEM_ID, ORD)
);

-- print layout (801280001-801280008)
CREATE TABLE NT5_ITEM_AJAX (
    ITEM_AJAX_ID      int NOT NULL,
    ITEM_ID           int,
    PRNT_TP_NM        varchar(50),
    AJAX_VAL          text,
    ITEM_AJAX_IMG_TP  varchar(32),
    PRIMARY KEY (ITEM_AJAX_ID)
);

CREATE TABLE NT5_ITEM_AJAX_ITM (
    ITEM_AJAX_ID   int NOT NULL,
    ORD            int NOT NULL,
    FILE_PHY_PATH  varchar(255),
    PRIMARY KEY (ITEM_AJAX_ID, ORD)
);

CREATE TABLE NT5_ITEM_AJAX_IMG (
    ITEM_AJAX_IMG_TP      varchar(32) NOT NULL,
    ITEM_AJAX_IMG_TP_DSC  varchar(200),
    WIDTH                 int,
    USE_YN                char(1),
    PRIMARY KEY (ITEM_AJAX_IMG_TP)
);

-- ---------------------------------------------------------------------------
-- Classification schemes and codes
-- ---------------------------------------------------------------------------
CREATE TABLE NT5_CLS_SCM_VER (
    CLS_SCM_VER_ID   int NOT NULL,
    CLS_SCM_VER_NM   varchar(50),
    CLS_SCM_VER_DSC  varchar(200),
    USE_YN           char(1) DEFAULT 'Y',
    PRIMARY KEY (CLS_SCM_VER_ID)
);

CREATE TABLE NT5_CLS_SCM (
    CLS_SCM_ID      int NOT NULL,
    CLS_SCM_NM      varchar(50),
    CLS_SCM_DSC     varchar(200),
    CLS_SCM_VER_ID  int,
    PRIMARY KEY (CLS_SCM_ID)
);

CREATE TABLE NT5_CLS_GRD (
    CLS_SCM_ID  int NOT NULL,
    CLS_GRD     int NOT NULL,
    CLS_GRD_NM  varchar(50),
    PRIMARY KEY (CLS_SCM_ID, CLS_GRD)
);

CREATE TABLE NT5_CLS_CD (
    CLS_CD_ID       int NOT NULL,
    HGRD_CLS_CD_ID  int,
    CLS_CD_NM       varchar(100),
    CLS_GRD         int,
    CLS_SCM_ID      int,
    CLS_CD_MEMO     varchar(200),
    ORD             int,
    PRIMARY KEY (CLS_CD_ID)
);

CREATE TABLE NT5_CLS_CD_ALL_LGRD (
    CLS_CD_ID       int NOT NULL,
    LGRD_CLS_CD_ID  int NOT NULL,
    PRIMARY KEY (CLS_CD_ID, LGRD_CLS_CD_ID)
);

CREATE TABLE NT5_CLS_CD_PERM (
    CLS_CD_ID  int NOT NULL,
    USR_ID     int NOT NULL,
    PERM_CD    varchar(6) NOT NULL,
    ALW_YN     char(1),
    PRIMARY KEY (CLS_CD_ID, USR_ID, PERM_CD)
);

-- ---------------------------------------------------------------------------
-- Difficulty
-- ---------------------------------------------------------------------------
CREATE TABLE NT5_DFCT (
    DFCT_ID  int NOT NULL,
    DFCT_NM  varchar(50),
    ORD      int,
    PRIMARY KEY (DFCT_ID)
);

CREATE TABLE NT5_CERT_DFCT_TP (
    CERT_DFCT_TP_ID  int NOT NULL,
    CERT_DFCT_TP_NM  varchar(50),
    REG_DTS          timestamp,
    MOD_DTS          timestamp,
    PRIMARY KEY (CERT_DFCT_TP_ID)
);

CREATE TABLE NT5_CERT_DFCT_RNG (
    CERT_DFCT_TP_ID  int NOT NULL,
    DFCT_ID          int NOT NULL,
    POCA_HVAL        bigint,
    POCA_LVAL        bigint,
    PRIMARY KEY (CERT_DFCT_TP_ID, DFCT_ID)
);

-- ---------------------------------------------------------------------------
-- Answer symbols, listening (voice number) types
-- ---------------------------------------------------------------------------
CREATE TABLE NT5_ANS_SYM (
    ANS_SYM_ID  int NOT NULL,
    ANS_SYM_NM  varchar(50),
    PRIMARY KEY (ANS_SYM_ID)
);

CREATE TABLE NT5_ANS_SYM_ITM (
    ANS_SYM_ID   int NOT NULL,
    ANS_SYM_ORD  int NOT NULL,
    ANS_SYM_VAL  varchar(50),
    PRIMARY KEY (ANS_SYM_ID, ANS_SYM_ORD)
);

CREATE TABLE NT5_NO_VOC_TP (
    NO_VOC_TP_ID  int NOT NULL,
    NO_VOC_TP_NM  varchar(50),
    REG_DTS       timestamp,
    MOD_DTS       timestamp,
    PRIMARY KEY (NO_VOC_TP_ID)
);

CREATE TABLE NT5_NO_VOC_ITM (
    NO_VOC_TP_ID  int NOT NULL,
    NO            int NOT NULL,
    NO_VOC_DSC    varchar(200),
    BLOB_ID_VOC   int,
    PRIMARY KEY (NO_VOC_TP_ID, NO)
);

-- ---------------------------------------------------------------------------
-- Questions
-- ---------------------------------------------------------------------------
CREATE TABLE NT5_QST (
    QST_ID            int NOT NULL,
    PNT               numeric,
    POCA              numeric,
    BLOB_ID_BODY      int,
    BLOB_ID_HINT      int,
    BLOB_ID_EXPN      int,
    GIVE_QST_DFCT_ID  int,
    CERT_DFCT_ID      int,
    PRIMARY KEY (QST_ID)
);

CREATE TABLE NT5_QST_MCHO (
    QST_ID           int NOT NULL,
    SCHO_YN          char(1),
    ANS_ALN_VERT_YN  char(1),
    ANS_ALN_COL_CNT  int,
    ANS_SYM_ID       int,
    MARK_TP          varchar(32),
    PRIMARY KEY (QST_ID)
);

CREATE TABLE NT5_QST_MCHO_CHO (
    QST_ID            int NOT NULL,
    ANS               varchar(20) NOT NULL,
    ORD               int,
    CRT_ANS_YN        char(1),
    BLOB_ID_ANS_BODY  int,
    PRIMARY KEY (QST_ID, ANS)
);

CREATE TABLE NT5_QST_MCHO_CHO_ATCHFILE (
    QST_ID            int NOT NULL,
    ANS               varchar(20) NOT NULL,
    ATCHFILE_ORD      int NOT NULL,
    BLOB_ID_ATCHFILE  int,
    PRIMARY KEY (QST_ID, ANS, ATCHFILE_ORD)
);

CREATE TABLE NT5_QST_MCHO_CHO_EXAM (
    EXAM_ID           int NOT NULL,
    QST_ID            int NOT NULL,
    ANS               varchar(20) NOT NULL,
    ORD               int,
    CRT_ANS_YN        char(1),
    BLOB_ID_ANS_BODY  int,
    PRIMARY KEY (EXAM_ID, QST_ID, ANS)
);

CREATE TABLE NT5_QST_SHRT_ANS (
    QST_ID       int NOT NULL,
    BLNKIGNR_YN  char(1),
    ORDIGNR_YN   char(1),
    ANS_SYM_ID   int,
    CASEIGNR_YN  char(1),
    PRIMARY KEY (QST_ID)
);

CREATE TABLE NT5_QST_SHRT_ANS_CRT_ANS (
    QST_ID        int NOT NULL,
    ORD           int NOT NULL,
    SMILANS_NO    int NOT NULL,
    SHRT_ANS_ANS  varchar(100),
    PRIMARY KEY (QST_ID, ORD, SMILANS_NO)
);

CREATE TABLE NT5_QST_SHRT_ANS_CRT_ANS_EXAM (
    EXAM_ID       int NOT NULL,
    QST_ID        int NOT NULL,
    ORD           int NOT NULL,
    SMILANS_NO    int NOT NULL,
    SHRT_ANS_ANS  varchar(100),
    PRIMARY KEY (EXAM_ID, QST_ID, ORD, SMILANS_NO)
);

CREATE TABLE NT5_QST_ESAY (
    QST_ID            int NOT NULL,
    BLOB_ID_CRT_ANS   int,
    BLOB_ID_MARK_STD  int,
    PRIMARY KEY (QST_ID)
);

-- updater step 712200001
CREATE TABLE NT5_QST_SPCH (
    QST_ID                 int NOT NULL,
    BLOB_ID_CRT_ANS        int,
    BLOB_ID_MARK_STD       int,
    REC_AUTO_ST_INTVL_SEC  int,
    REC_FRB_SEC            int,
    REC_FRB_NOT            int,
    REC_FILE_TP            varchar(32),
    REC_BITS               int,
    REC_FREQ               int,
    REC_CHS                int,
    PRIMARY KEY (QST_ID)
);

-- hotspot (807220001-807220015)
CREATE TABLE NT5_QST_HOTSPOT (
    QST_ID          int NOT NULL,
    BLOB_ID_BG_IMG  int,
    SCHO_YN         char(1),
    AREA_SHOW_YN    char(1),
    BG_IMG_WIDTH    int,
    BG_IMG_HEIGHT   int,
    PRIMARY KEY (QST_ID)
);

CREATE TABLE NT5_QST_HOTSPOT_CHO (
    QST_ID        int NOT NULL,
    ORD           int NOT NULL,
    CRT_ANS_YN    char(1),
    HOTSPOT_AREA  varchar(100),
    PRIMARY KEY (QST_ID, ORD)
);

-- drag and drop (808060001-808060029)
CREATE TABLE NT5_QST_DND (
    QST_ID           int NOT NULL,
    BLOB_ID_BG_IMG   int,
    BG_IMG_WIDTH     int,
    BG_IMG_HEIGHT    int,
    MGNT_YN          char(1),
    AREA_SHOW_YN     char(1),
    CRT_ANS_MTCH_RT  int,
    PRIMARY KEY (QST_ID)
);

CREATE TABLE NT5_QST_DND_AREA (
    QST_ID    int NOT NULL,
    ORD_AREA  int NOT NULL,
    AREA      varchar(100),
    PRIMARY KEY (QST_ID, ORD_AREA)
);

CREATE TABLE NT5_QST_DND_IMG (
    QST_ID       int NOT NULL,
    ORD_IMG      int NOT NULL,
    BLOB_ID_IMG  int,
    IMG_WIDTH    int,
    IMG_HEIGHT   int,
    PRIMARY KEY (QST_ID, ORD_IMG)
);

CREATE TABLE NT5_QST_DND_CRT_ANS (
    QST_ID    int NOT NULL,
    ORD_IMG   int NOT NULL,
    ORD_AREA  int NOT NULL,
    PRIMARY KEY (QST_ID, ORD_IMG, ORD_AREA)
);

-- ---------------------------------------------------------------------------
-- Passages, summaries, separators, papers, study books
-- ---------------------------------------------------------------------------
CREATE TABLE NT5_PSG (
    PSG_ID        int NOT NULL,
    BLOB_ID_DREC  int,
    BLOB_ID_BODY  int,
    PRIMARY KEY (PSG_ID)
);

CREATE TABLE NT5_PSG_ITEM (
    PSG_ID        int NOT NULL,
    LGRD_ITEM_ID  int NOT NULL,
    ORD           int,
    LNK_YN        char(1),
    FLD_ID        int,
    PRIMARY KEY (PSG_ID, LGRD_ITEM_ID)
);

CREATE TABLE NT5_SMRY (
    SMRY_ID       int NOT NULL,
    BLOB_ID_BODY  int,
    PRIMARY KEY (SMRY_ID)
);

CREATE TABLE NT5_INSDSC (
    INSDSC_ID     int NOT NULL,
    BLOB_ID_BODY  int,
    PRIMARY KEY (INSDSC_ID)
);

CREATE TABLE NT5_SEP_PSG (
    SEP_PSG_ID    int NOT NULL,
    BLOB_ID_BODY  int,
    FRM_WIDTH     int,
    FRM_HEIGHT    int,
    PRIMARY KEY (SEP_PSG_ID)
);

CREATE TABLE NT5_PAP (
    PAP_ID              int NOT NULL,
    BLOB_ID_HEAD_PSG_1  int,
    BLOB_ID_HEAD_PSG_2  int,
    BLOB_ID_FOOT_PSG    int,
    PREV_QST_MOV_YN     char(1),
    ANS_SFF_YN          char(1),
    QST_SFF_YN          char(1),
    TOT_PNT             numeric,
    QSTBYMARK_YN        char(1),
    PRIN_FRB_YN         char(1),
    HWPSAV_FRB_YN       char(1),
    NO_VOC_TP_ID        int,
    BAS_PRNT_TP_NM      varchar(50),
    PNT_SET_IGNR_YN     char(1),
    AUTO_PRNT_TP_STYL   text,
    PRIMARY KEY (PAP_ID)
);

CREATE TABLE NT5_PAP_ITEM (
    PAP_ID        int NOT NULL,
    LGRD_ITEM_ID  int NOT NULL,
    ORD           int,
    LNK_YN        char(1),
    PNT           numeric,
    FLD_ID        int,
    PRIMARY KEY (PAP_ID, LGRD_ITEM_ID)
);

CREATE TABLE NT5_PAP_ITEM_CLS_CD (
    PAP_ID        int NOT NULL,
    LGRD_ITEM_ID  int NOT NULL,
    CLS_CD_ID     int NOT NULL,
    PRIMARY KEY (PAP_ID, LGRD_ITEM_ID, CLS_CD_ID)
);

CREATE TABLE NT5_PAP_PRNT_TP (
    PAP_ID           int NOT NULL,
    PRNT_TP_NM       varchar(50) NOT NULL,
    PRNT_TP_VAL      text,
    VU_TP            varchar(32),
    SKIN_ID          int,
    AUTO_PRNT_TP_YN  char(1),
    FRM_WIDTH        int,
    FRM_HEIGHT       int,
    ARRPRI_TP        varchar(32),
    PAGENO_TP        varchar(32),
    PRIMARY KEY (PAP_ID, PRNT_TP_NM)
);

CREATE TABLE NT5_PAP_STYLE (
    PAP_STYLE_ID        int NOT NULL,
    FRM_WIDTH           int,
    FRM_HEIGHT          int,
    MARG_INFO           text,
    BLOB_ID_HEAD_PSG_1  int,
    BLOB_ID_HEAD_PSG_2  int,
    BLOB_ID_FOOT_PSG    int,
    PRIMARY KEY (PAP_STYLE_ID)
);

CREATE TABLE NT5_PAP_VU_SKIN (
    SKIN_ID    int NOT NULL,
    SKIN_GUID  varchar(36),
    SKIN_NM    varchar(50),
    VU_TP      varchar(32),
    DOWN_URL   varchar(255),
    PRIMARY KEY (SKIN_ID)
);

CREATE TABLE NT5_STB (
    STB_ID              int NOT NULL,
    BLOB_ID_HEAD_PSG_1  int,
    BLOB_ID_HEAD_PSG_2  int,
    BLOB_ID_FOOT_PSG    int,
    PREV_QST_MOV_YN     char(1),
    ANS_SH_SFF_YN       char(1),
    QST_SFF_YN          char(1),
    TOT_PNT             numeric,
    QSTBYMARK_YN        char(1),
    PRIN_FRB_YN         char(1),
    HWPSAV_FRB_YN       char(1),
    NO_VOC_TP_ID        int,
    BAS_PRNT_TP_NM      varchar(50),
    ANS_SYM_ID          int,
    AUTO_PRNT_TP_STYL   text,
    PRIMARY KEY (STB_ID)
);

CREATE TABLE NT5_STB_ITEM (
    STB_ID        int NOT NULL,
    LGRD_ITEM_ID  int NOT NULL,
    ORD           int,
    LNK_YN        char(1),
    PNT           numeric,
    FLD_ID        int,
    PRIMARY KEY (STB_ID, LGRD_ITEM_ID)
);

CREATE TABLE NT5_STB_ITEM_CLS_CD (
    STB_ID        int NOT NULL,
    LGRD_ITEM_ID  int NOT NULL,
    CLS_CD_ID     int NOT NULL,
    PRIMARY KEY (STB_ID, LGRD_ITEM_ID, CLS_CD_ID)
);

CREATE TABLE NT5_STB_PRNT_TP (
    STB_ID           int NOT NULL,
    PRNT_TP_NM       varchar(50) NOT NULL,
    PRNT_TP_VAL      text,
    VU_TP            varchar(32),
    SKIN_ID          int,
    AUTO_PRNT_TP_YN  char(1),
    FRM_WIDTH        int,
    FRM_HEIGHT       int,
    ARRPRI_TP        varchar(32),
    PAGENO_TP        varchar(32),
    PRIMARY KEY (STB_ID, PRNT_TP_NM)
);

-- ---------------------------------------------------------------------------
-- Exams, exam sets
-- ---------------------------------------------------------------------------
CREATE TABLE NT5_EXAM (
    EXAM_ID              int NOT NULL,
    ST_DTS               timestamp,
    END_DTS              timestamp,
    LNK_YN               char(1),
    CLOS_DTS             timestamp,
    APY_EXAM_PRNT_TP_NM  varchar(50),
    RSLT_PRNT_TP_NM      varchar(50),
    EXAM_MI              int,
    BLOB_ID_PKG          int,
    LGRD_ITEM_ID         int,
    COIN_EXAM_YN         char(1),
    COIN_EXAM_DTS        timestamp,
    END_NOTI_YN          char(1),
    PAUS_YN              char(1),
    EXAM_OBJ             int,
    SOL_FRB_NOT          int,
    FLD_ID               int,
    PREV_QST_MOV_YN      char(1) DEFAULT 'Y',
    APY_EXAM_IN_PRIN_YN  char(1) DEFAULT 'Y',
    QST_SFF_YN           char(1),
    ANS_SH_SFF_YN        char(1),
    TMP_END_YN           char(1),
    LFT_TIME_TP          varchar(32),
    PRIMARY KEY (EXAM_ID)
);

CREATE TABLE NT5_EXAM_SET (
    EXAM_SET_ID  int NOT NULL,
    EXAM_SET_NM  varchar(200),
    PRIMARY KEY (EXAM_SET_ID)
);

CREATE TABLE NT5_EXAM_SET_ITEM (
    EXAM_SET_ID  int NOT NULL,
    EXAM_ID      int NOT NULL,
    PRD          int,
    REQ_YN       char(1),
    ORD          int,
    FLD_ID       int,
    PRIMARY KEY (EXAM_SET_ID, EXAM_ID)
);

CREATE TABLE NT5_CRT_ANSMODHIST (
    EXAM_ID  int NOT NULL,
    QST_ID   int NOT NULL,
    ORD      int NOT NULL,
    MODITM   text,
    MODDTS   timestamp,
    USR_ID   int,
    PRIMARY KEY (EXAM_ID, QST_ID, ORD)
);

-- ---------------------------------------------------------------------------
-- Answer sheets and user answers
-- ---------------------------------------------------------------------------
CREATE TABLE NT5_EXAM_ANS (
    EXAM_ANS_ID       int NOT NULL,
    EXAMNE            char(64),
    APY_EXAM_STAT     char(1),
    EXAMNE_NM         varchar(50),
    APY_EXAM_ST_DTS   timestamp,
    APY_EXAM_END_DTS  timestamp,
    EXAM_ID           int,
    SFF_INFO          text,
    LFT_SEC           int,
    LFT_TIME_TP       varchar(32),
    EXAMNE_IP         varchar(50),
    LAST_APY_EXAM_ST_DTS  timestamp,
    PRIMARY KEY (EXAM_ANS_ID)
);

-- updater step 806200004
CREATE TABLE NT5_EXAM_ANS_HIST (
    EXAM_ANS_HIST_ID  int NOT NULL,
    HIST_TP           varchar(32),
    REG_DTS           timestamp,
    HIST_CONT         text,
    EXAM_ANS_ID       int,
    PRIMARY KEY (EXAM_ANS_HIST_ID)
);

CREATE TABLE NT5_USR_ANS_ITM_MCHO (
    EXAM_ANS_ID  int NOT NULL,
    QST_ID       int NOT NULL,
    ORD          int NOT NULL,
    USR_ANS      varchar(20),
    PRIMARY KEY (EXAM_ANS_ID, QST_ID, ORD)
);

CREATE TABLE NT5_USR_ANS_ITM_SHRT_ANS (
    EXAM_ANS_ID  int NOT NULL,
    QST_ID       int NOT NULL,
    ORD          int NOT NULL,
    USR_ANS      varchar(100),
    PRIMARY KEY (EXAM_ANS_ID, QST_ID, ORD)
);

CREATE TABLE NT5_USR_ANS_ITM_ESAY (
    EXAM_ANS_ID      int NOT NULL,
    QST_ID           int NOT NULL,
    BLOB_ID_USR_ANS  int,
    PRIMARY KEY (EXAM_ANS_ID, QST_ID)
);

CREATE TABLE NT5_USR_ANS_ITM_SPCH (
    EXAM_ANS_ID      int NOT NULL,
    QST_ID           int NOT NULL,
    BLOB_ID_USR_ANS  int,
    PRIMARY KEY (EXAM_ANS_ID, QST_ID)
);

CREATE TABLE NT5_USR_ANS_ITM_HOTSPOT (
    EXAM_ANS_ID  int NOT NULL,
    QST_ID       int NOT NULL,
    ORD          int NOT NULL,
    USR_ANS      varchar(100),
    PRIMARY KEY (EXAM_ANS_ID, QST_ID, ORD)
);

CREATE TABLE NT5_USR_ANS_ITM_DND (
    EXAM_ANS_ID  int NOT NULL,
    QST_ID       int NOT NULL,
    ORD_IMG      int NOT NULL,
    DND_AREA     varchar(100),
    PRIMARY KEY (EXAM_ANS_ID, QST_ID, ORD_IMG)
);

CREATE TABLE NT5_USR_ANS_ITM_ATCHFILE (
    EXAM_ANS_ID       int NOT NULL,
    QST_ID            int NOT NULL,
    ORD               int NOT NULL,
    BLOB_ID_ATCHFILE  int,
    PRIMARY KEY (EXAM_ANS_ID, QST_ID, ORD)
);

CREATE TABLE NT5_USR_ANS_LOG (
    EXAM_ANS_ID      int NOT NULL,
    QST_ID           int NOT NULL,
    ANS_SEQ          int NOT NULL,
    USR_ANS_TEXT     text,
    USR_ANS_BLOB_ID  int,
    REG_DTS          timestamp,
    PRIMARY KEY (EXAM_ANS_ID, QST_ID, ANS_SEQ)
);

CREATE TABLE NT5_USR_ANS_ATCH_LOG (
    EXAM_ANS_ID   int NOT NULL,
    QST_ID        int NOT NULL,
    ANS_SEQ       int NOT NULL,
    ATCH_ORD      int NOT NULL,
    ATCH_BLOB_ID  int,
    PRIMARY KEY (EXAM_ANS_ID, QST_ID, ANS_SEQ, ATCH_ORD)
);

-- variant site
CREATE TABLE CT_CHEATING_CHECK (
    EXAM_ID     int NOT NULL,
    EXAMNE      char(64) NOT NULL,
    USR_ANS_QM  text,
    USR_ANS_QS  text,
    PRIMARY KEY (EXAM_ID, EXAMNE)
);

-- ---------------------------------------------------------------------------
-- Scores
-- ---------------------------------------------------------------------------
CREATE TABLE NT5_EXAM_QST_SCOR (
    EXAM_ANS_ID  int NOT NULL,
    QST_ID       int NOT NULL,
    SCOR         numeric,
    OX           char(1),
    MARK_OPN     text,
    PRIMARY KEY (EXAM_ANS_ID, QST_ID)
);

CREATE TABLE NT5_EXAM_SCOR (
    EXAM_ANS_ID  int NOT NULL,
    EXAM_SCOR    numeric,
    HUND_SCOR    numeric,
    RNK          int,
    PRIMARY KEY (EXAM_ANS_ID)
);

CREATE TABLE NT5_EXAM_SCOR_DIST (
    EXAM_ID  int NOT NULL,
    SCOR10   int,
    SCOR20   int,
    SCOR30   int,
    SCOR40   int,
    SCOR50   int,
    SCOR60   int,
    SCOR70   int,
    SCOR80   int,
    SCOR90   int,
    SCOR100  int,
    PRIMARY KEY (EXAM_ID)
);

CREATE TABLE NT5_EXAM_QST_POCA (
    EXAM_ID      int NOT NULL,
    QST_ID       int NOT NULL,
    USE_NOT      int,
    CRT_ANS_NOT  int,
    PRIMARY KEY (EXAM_ID, QST_ID)
);

CREATE TABLE NT5_EXAM_MARK_HIST (
    EXAM_ANS_ID  int NOT NULL,
    QST_ID       int NOT NULL,
    ORD          int NOT NULL,
    SCOR         numeric,
    MARK_DTS     timestamp,
    MARKER_ID    int,
    PRIMARY KEY (EXAM_ANS_ID, QST_ID, ORD)
);

-- Scoring, called through CNT5UtilityPostgreSQL: NP_SCOR_PROC scores one answer sheet,
-- NP_MARK_CASE changes an exam's key for one question and rescores it. NP_SCOR_QST and
-- NP_SCOR_EXAM are their shared parts.

-- One automatically scored question (QM, QS, QH, QD) of one answer sheet into NT5_EXAM_QST_SCOR:
-- the paper's points when right, else 0. The exam's own keys (..._EXAM) win over the bank's.
-- Essays and speech are marked by hand and are left as they are.
CREATE FUNCTION NP_SCOR_QST(p_exam_ans_id int, p_qst_id int, p_pnt numeric,
                            p_blnkignr_yn varchar, p_ordignr_yn varchar) RETURNS void
    LANGUAGE plpgsql AS $$
DECLARE
    v_exam_id  int;
    v_tp       varchar(32);
    v_case_yn  varchar(1);
    v_ratio    int;
    v_ok       boolean;
BEGIN
    SELECT EXAM_ID INTO v_exam_id FROM NT5_EXAM_ANS WHERE EXAM_ANS_ID = p_exam_ans_id;
    SELECT ITEM_TP INTO v_tp FROM NT5_ITEM WHERE ITEM_ID = p_qst_id;
    IF v_tp = 'QM' THEN
        -- the chosen keys are the right keys, no more and no fewer
        WITH K AS (SELECT ANS FROM NT5_QST_MCHO_CHO_EXAM
                    WHERE EXAM_ID = v_exam_id AND QST_ID = p_qst_id AND CRT_ANS_YN = 'Y'
                   UNION
                   SELECT ANS FROM NT5_QST_MCHO_CHO
                    WHERE QST_ID = p_qst_id AND CRT_ANS_YN = 'Y'
                      AND NOT EXISTS (SELECT 1 FROM NT5_QST_MCHO_CHO_EXAM WHERE EXAM_ID = v_exam_id AND QST_ID = p_qst_id)),
             U AS (SELECT USR_ANS AS ANS FROM NT5_USR_ANS_ITM_MCHO WHERE EXAM_ANS_ID = p_exam_ans_id AND QST_ID = p_qst_id)
        SELECT NOT EXISTS (SELECT ANS FROM K EXCEPT SELECT ANS FROM U)
           AND NOT EXISTS (SELECT ANS FROM U EXCEPT SELECT ANS FROM K) INTO v_ok;
    ELSIF v_tp = 'QS' THEN
        SELECT CASEIGNR_YN INTO v_case_yn FROM NT5_QST_SHRT_ANS WHERE QST_ID = p_qst_id;
        -- every blank (ORD 1..n) is filled by an answer equal to one of its alternatives: the answer
        -- of the same ORD, or with the order ignored any answer not used for another blank
        WITH RECURSIVE K0 AS (SELECT ORD, SHRT_ANS_ANS AS ANS FROM NT5_QST_SHRT_ANS_CRT_ANS_EXAM
                               WHERE EXAM_ID = v_exam_id AND QST_ID = p_qst_id
                              UNION ALL
                              SELECT ORD, SHRT_ANS_ANS FROM NT5_QST_SHRT_ANS_CRT_ANS
                               WHERE QST_ID = p_qst_id
                                 AND NOT EXISTS (SELECT 1 FROM NT5_QST_SHRT_ANS_CRT_ANS_EXAM WHERE EXAM_ID = v_exam_id AND QST_ID = p_qst_id)),
             U0 AS (SELECT ORD, USR_ANS AS ANS FROM NT5_USR_ANS_ITM_SHRT_ANS WHERE EXAM_ANS_ID = p_exam_ans_id AND QST_ID = p_qst_id),
             K AS (SELECT ORD, CASE WHEN v_case_yn = 'Y' THEN lower(A) ELSE A END AS ANS
                     FROM (SELECT ORD, CASE WHEN p_blnkignr_yn = 'Y' THEN regexp_replace(ANS, '\s', '', 'g') ELSE ANS END AS A FROM K0) X),
             U AS (SELECT ORD, CASE WHEN v_case_yn = 'Y' THEN lower(A) ELSE A END AS ANS
                     FROM (SELECT ORD, CASE WHEN p_blnkignr_yn = 'Y' THEN regexp_replace(ANS, '\s', '', 'g') ELSE ANS END AS A FROM U0) X),
             M (N, USED) AS (SELECT 0, ARRAY[]::int[]
                             UNION
                             SELECT M.N + 1, M.USED || U.ORD FROM M, U
                              WHERE CASE WHEN p_ordignr_yn = 'Y' THEN NOT U.ORD = ANY (M.USED) ELSE U.ORD = M.N + 1 END
                                AND EXISTS (SELECT 1 FROM K WHERE K.ORD = M.N + 1 AND K.ANS = U.ANS))
        SELECT EXISTS (SELECT 1 FROM M WHERE M.N = (SELECT max(ORD) FROM K)) INTO v_ok;
    ELSIF v_tp = 'QH' THEN
        -- as many points as right areas, and each right area holds one of the points (edges count)
        WITH A AS (SELECT split_part(HOTSPOT_AREA, '::', 2)::int AS X, split_part(HOTSPOT_AREA, '::', 3)::int AS Y,
                          split_part(HOTSPOT_AREA, '::', 4)::int AS W, split_part(HOTSPOT_AREA, '::', 5)::int AS H
                     FROM NT5_QST_HOTSPOT_CHO WHERE QST_ID = p_qst_id AND CRT_ANS_YN = 'Y'),
             P AS (SELECT split_part(USR_ANS, '::', 2)::int AS X, split_part(USR_ANS, '::', 3)::int AS Y
                     FROM NT5_USR_ANS_ITM_HOTSPOT WHERE EXAM_ANS_ID = p_exam_ans_id AND QST_ID = p_qst_id)
        SELECT (SELECT count(*) FROM A) = (SELECT count(*) FROM P)
           AND NOT EXISTS (SELECT 1 FROM A WHERE NOT EXISTS (SELECT 1 FROM P
                            WHERE P.X BETWEEN A.X AND A.X + A.W AND P.Y BETWEEN A.Y AND A.Y + A.H)) INTO v_ok;
    ELSIF v_tp = 'QD' THEN
        SELECT CRT_ANS_MTCH_RT INTO v_ratio FROM NT5_QST_DND WHERE QST_ID = p_qst_id;
        -- as many drops as key pairs, and each image dropped over its key area by at least the
        -- match ratio (percent of the key area, cut to a whole number)
        WITH U AS (SELECT ORD_IMG, split_part(DND_AREA, '::', 2)::int AS X, split_part(DND_AREA, '::', 3)::int AS Y,
                          split_part(DND_AREA, '::', 4)::int AS W, split_part(DND_AREA, '::', 5)::int AS H
                     FROM NT5_USR_ANS_ITM_DND WHERE EXAM_ANS_ID = p_exam_ans_id AND QST_ID = p_qst_id),
             A AS (SELECT C.ORD_IMG, split_part(DA.AREA, '::', 2)::int AS X, split_part(DA.AREA, '::', 3)::int AS Y,
                          split_part(DA.AREA, '::', 4)::int AS W, split_part(DA.AREA, '::', 5)::int AS H
                     FROM NT5_QST_DND_CRT_ANS C INNER JOIN NT5_QST_DND_AREA DA ON DA.QST_ID = C.QST_ID AND DA.ORD_AREA = C.ORD_AREA
                    WHERE C.QST_ID = p_qst_id),
             O AS (SELECT U.ORD_IMG, A.W * A.H AS AREA,
                          greatest(0, least(U.X + U.W, A.X + A.W) - greatest(U.X, A.X))
                          * greatest(0, least(U.Y + U.H, A.Y + A.H) - greatest(U.Y, A.Y)) AS OVER
                     FROM U INNER JOIN A ON A.ORD_IMG = U.ORD_IMG)
        SELECT (SELECT count(*) FROM U) = (SELECT count(*) FROM NT5_QST_DND_CRT_ANS WHERE QST_ID = p_qst_id)
           AND NOT EXISTS (SELECT 1 FROM U WHERE NOT EXISTS (SELECT 1 FROM O WHERE O.ORD_IMG = U.ORD_IMG
                            AND CASE WHEN O.OVER > 0 THEN trunc(O.OVER::float8 / O.AREA * 100) >= coalesce(v_ratio, 0) ELSE false END)) INTO v_ok;
    ELSE
        RETURN;
    END IF;
    INSERT INTO NT5_EXAM_QST_SCOR (EXAM_ANS_ID, QST_ID, SCOR, OX)
    VALUES (p_exam_ans_id, p_qst_id, CASE WHEN v_ok THEN coalesce(p_pnt, 0) ELSE 0 END, CASE WHEN v_ok THEN 'O' ELSE 'X' END)
    ON CONFLICT (EXAM_ANS_ID, QST_ID) DO UPDATE SET SCOR = EXCLUDED.SCOR, OX = EXCLUDED.OX;
END $$;

-- Totals of the exam's scored answer sheets (those with an NT5_EXAM_SCOR row): the sum, the
-- 100-point score against the paper's points, the rank (1 = best, equal sums share a rank),
-- the count of 100-point scores per band of ten, upper bounds included as the score distribution
-- queries count them (SCOR10 0 to 10, SCOR20 over 10 to 20, ..., SCOR100 over 90 to 100) and per question the sheets scored and those scored above 0.
CREATE FUNCTION NP_SCOR_EXAM(p_exam_id int) RETURNS void
    LANGUAGE plpgsql AS $$
DECLARE
    v_tot_pnt  numeric;
BEGIN
    SELECT sum(PI.PNT) INTO v_tot_pnt
      FROM NT5_EXAM E INNER JOIN NT5_PAP_ITEM PI ON PI.PAP_ID = E.LGRD_ITEM_ID WHERE E.EXAM_ID = p_exam_id;
    UPDATE NT5_EXAM_SCOR S
       SET EXAM_SCOR = T.EXAM_SCOR,
           HUND_SCOR = CASE WHEN v_tot_pnt > 0 THEN T.EXAM_SCOR * 100 / v_tot_pnt ELSE 0 END
      FROM (SELECT ES.EXAM_ANS_ID, coalesce((SELECT sum(QS.SCOR) FROM NT5_EXAM_QST_SCOR QS WHERE QS.EXAM_ANS_ID = ES.EXAM_ANS_ID), 0) AS EXAM_SCOR
              FROM NT5_EXAM_SCOR ES INNER JOIN NT5_EXAM_ANS EA ON EA.EXAM_ANS_ID = ES.EXAM_ANS_ID
             WHERE EA.EXAM_ID = p_exam_id) T
     WHERE S.EXAM_ANS_ID = T.EXAM_ANS_ID;
    UPDATE NT5_EXAM_SCOR S SET RNK = R.RNK
      FROM (SELECT ES.EXAM_ANS_ID, rank() OVER (ORDER BY ES.EXAM_SCOR DESC) AS RNK
              FROM NT5_EXAM_SCOR ES INNER JOIN NT5_EXAM_ANS EA ON EA.EXAM_ANS_ID = ES.EXAM_ANS_ID
             WHERE EA.EXAM_ID = p_exam_id) R
     WHERE S.EXAM_ANS_ID = R.EXAM_ANS_ID;
    INSERT INTO NT5_EXAM_SCOR_DIST (EXAM_ID, SCOR10, SCOR20, SCOR30, SCOR40, SCOR50, SCOR60, SCOR70, SCOR80, SCOR90, SCOR100)
    SELECT p_exam_id, count(*) FILTER (WHERE B = 1), count(*) FILTER (WHERE B = 2), count(*) FILTER (WHERE B = 3),
           count(*) FILTER (WHERE B = 4), count(*) FILTER (WHERE B = 5), count(*) FILTER (WHERE B = 6),
           count(*) FILTER (WHERE B = 7), count(*) FILTER (WHERE B = 8), count(*) FILTER (WHERE B = 9),
           count(*) FILTER (WHERE B = 10)
      FROM (SELECT greatest(ceil(ES.HUND_SCOR / 10), 1) AS B
              FROM NT5_EXAM_SCOR ES INNER JOIN NT5_EXAM_ANS EA ON EA.EXAM_ANS_ID = ES.EXAM_ANS_ID
             WHERE EA.EXAM_ID = p_exam_id) D
    ON CONFLICT (EXAM_ID) DO UPDATE SET SCOR10 = EXCLUDED.SCOR10, SCOR20 = EXCLUDED.SCOR20, SCOR30 = EXCLUDED.SCOR30,
           SCOR40 = EXCLUDED.SCOR40, SCOR50 = EXCLUDED.SCOR50, SCOR60 = EXCLUDED.SCOR60, SCOR70 = EXCLUDED.SCOR70,
           SCOR80 = EXCLUDED.SCOR80, SCOR90 = EXCLUDED.SCOR90, SCOR100 = EXCLUDED.SCOR100;
    INSERT INTO NT5_EXAM_QST_POCA (EXAM_ID, QST_ID, USE_NOT, CRT_ANS_NOT)
    SELECT p_exam_id, QS.QST_ID, count(*), count(*) FILTER (WHERE QS.SCOR > 0)
      FROM NT5_EXAM_QST_SCOR QS INNER JOIN NT5_EXAM_SCOR ES ON ES.EXAM_ANS_ID = QS.EXAM_ANS_ID
           INNER JOIN NT5_EXAM_ANS EA ON EA.EXAM_ANS_ID = QS.EXAM_ANS_ID
     WHERE EA.EXAM_ID = p_exam_id
     GROUP BY QS.QST_ID
    ON CONFLICT (EXAM_ID, QST_ID) DO UPDATE SET USE_NOT = EXCLUDED.USE_NOT, CRT_ANS_NOT = EXCLUDED.CRT_ANS_NOT;
END $$;

-- Scores one answer sheet inside the caller's transaction; the job id is not used.
CREATE FUNCTION NP_SCOR_PROC(p_exam_ans_id int, p_job_id varchar) RETURNS void
    LANGUAGE plpgsql AS $$
DECLARE
    v_exam_id  int;
    r          record;
BEGIN
    SELECT EXAM_ID INTO v_exam_id FROM NT5_EXAM_ANS WHERE EXAM_ANS_ID = p_exam_ans_id;
    FOR r IN SELECT PI.LGRD_ITEM_ID, PI.PNT, SA.BLNKIGNR_YN, SA.ORDIGNR_YN
               FROM NT5_EXAM E INNER JOIN NT5_PAP_ITEM PI ON PI.PAP_ID = E.LGRD_ITEM_ID
                    LEFT OUTER JOIN NT5_QST_SHRT_ANS SA ON SA.QST_ID = PI.LGRD_ITEM_ID
              WHERE E.EXAM_ID = v_exam_id LOOP
        PERFORM NP_SCOR_QST(p_exam_ans_id, r.LGRD_ITEM_ID, r.PNT, r.BLNKIGNR_YN, r.ORDIGNR_YN);
    END LOOP;
    INSERT INTO NT5_EXAM_SCOR (EXAM_ANS_ID) VALUES (p_exam_ans_id) ON CONFLICT (EXAM_ANS_ID) DO NOTHING;
    PERFORM NP_SCOR_EXAM(v_exam_id);
END $$;

-- Stores the exam's new key for one question and rescores it on the exam's scored sheets, the
-- short answer with the two flags given. p_type is the question type; p_new_answer holds for 'QM'
-- the right choice keys (ANS) separated by commas ('0,2'), for 'QS' the blanks separated by '|'
-- and each blank's alternatives by commas ('Seoul,서울|Han River').
CREATE FUNCTION NP_MARK_CASE(p_exam_id int, p_qst_id int, p_type varchar, p_new_answer varchar,
                             p_ignore_ws_yn varchar, p_ignore_order_yn varchar) RETURNS void
    LANGUAGE plpgsql AS $$
DECLARE
    r  record;
BEGIN
    IF p_type = 'QM' THEN
        DELETE FROM NT5_QST_MCHO_CHO_EXAM WHERE EXAM_ID = p_exam_id AND QST_ID = p_qst_id;
        INSERT INTO NT5_QST_MCHO_CHO_EXAM (EXAM_ID, QST_ID, ANS, ORD, CRT_ANS_YN, BLOB_ID_ANS_BODY)
        SELECT p_exam_id, QST_ID, ANS, ORD, CASE WHEN ANS = ANY (string_to_array(p_new_answer, ',')) THEN 'Y' ELSE 'N' END, BLOB_ID_ANS_BODY
          FROM NT5_QST_MCHO_CHO WHERE QST_ID = p_qst_id;
    ELSIF p_type = 'QS' THEN
        DELETE FROM NT5_QST_SHRT_ANS_CRT_ANS_EXAM WHERE EXAM_ID = p_exam_id AND QST_ID = p_qst_id;
        INSERT INTO NT5_QST_SHRT_ANS_CRT_ANS_EXAM (EXAM_ID, QST_ID, ORD, SMILANS_NO, SHRT_ANS_ANS)
        SELECT p_exam_id, p_qst_id, B.ORD, A.NO, A.ANS
          FROM unnest(string_to_array(p_new_answer, '|')) WITH ORDINALITY AS B (TXT, ORD),
               unnest(string_to_array(B.TXT, ',')) WITH ORDINALITY AS A (ANS, NO);
    END IF;
    FOR r IN SELECT ES.EXAM_ANS_ID, PI.PNT
               FROM NT5_EXAM_SCOR ES INNER JOIN NT5_EXAM_ANS EA ON EA.EXAM_ANS_ID = ES.EXAM_ANS_ID
                    INNER JOIN NT5_EXAM E ON E.EXAM_ID = EA.EXAM_ID
                    INNER JOIN NT5_PAP_ITEM PI ON PI.PAP_ID = E.LGRD_ITEM_ID AND PI.LGRD_ITEM_ID = p_qst_id
              WHERE EA.EXAM_ID = p_exam_id LOOP
        PERFORM NP_SCOR_QST(r.EXAM_ANS_ID, p_qst_id, r.PNT, p_ignore_ws_yn, p_ignore_order_yn);
    END LOOP;
    PERFORM NP_SCOR_EXAM(p_exam_id);
END $$;

-- Log-in of the variant site: one row, USR_ID of the user whose login id and password match
-- (a user not deleted, as CommandLogin checks), 0 when no user has the login id, -1 when the
-- password is wrong.
CREATE FUNCTION NP_USR_LOGIN(p_login_id varchar, p_password varchar) RETURNS TABLE (USR_ID int)
    LANGUAGE sql STABLE AS $$
    SELECT coalesce((SELECT CASE WHEN UL.PWD = p_password THEN U.USR_ID ELSE -1 END
                       FROM NT5_USR U INNER JOIN NT5_USR_LOGIN UL ON U.USR_ID = UL.USR_ID
                      WHERE UL.LOG_IN_ID = p_login_id AND U.STAT <> 'D' AND U.STAT IS NOT NULL
                      LIMIT 1), 0)
$$;

-- ---------------------------------------------------------------------------
-- Random paper generation
-- ---------------------------------------------------------------------------
CREATE TABLE NT5_AUTO_EXTR_TP (
    AUTO_EXTR_TP_ID  int NOT NULL,
    ORD              int,
    TITL             varchar(200),
    REGDTS           timestamp,
    USR_ID           int,
    PRIMARY KEY (AUTO_EXTR_TP_ID)
);

CREATE TABLE NT5_AUTO_EXTR_COND (
    AUTO_EXTR_COND_ID   int NOT NULL,
    AUTO_EXTR_TP_ID     int,
    AUTO_EXTR_COND_ORD  int,
    TITL                varchar(200),
    QST_TP              varchar(32),
    AUTH_FNSH_USE_YN    char(1),
    QST_CNT             int,
    DFCT_USE_YN         char(1),
    FLD_ID              int,
    CLS_CD_ID           int,
    AUTO_DFCT_YN        char(1),
    AUTO_DFCT           int,
    PRIMARY KEY (AUTO_EXTR_COND_ID)
);

-- updater step 810280003
CREATE TABLE NT5_AUTO_EXTR_QST_TP (
    AUTO_EXTR_COND_ID  int NOT NULL,
    QST_TP             varchar(32) NOT NULL,
    PRIMARY KEY (AUTO_EXTR_COND_ID, QST_TP)
);

CREATE TABLE NT5_DFCT_QST_CNT (
    AUTO_EXTR_COND_ID  int NOT NULL,
    DFCT_ID            int NOT NULL,
    QST_CNT            int,
    PRIMARY KEY (AUTO_EXTR_COND_ID, DFCT_ID)
);

-- ---------------------------------------------------------------------------
-- Authoring plans and jobs
-- ---------------------------------------------------------------------------
CREATE TABLE NT5_GIVE_QST_PLAN (
    GIVE_QST_PLAN_ID        int NOT NULL,
    GIVE_QST_PLAN_NM        varchar(50),
    GIVE_QST_PLAN_GOAL_CNT  int,
    GIVE_QST_PLAN_ST_DTS    timestamp,
    GIVE_QST_PLAN_END_DTS   timestamp,
    USR_ID                  int,
    GIVE_QST_DEPT           varchar(50),
    PRIMARY KEY (GIVE_QST_PLAN_ID)
);

CREATE TABLE NT5_GIVE_QST_JOB (
    GIVE_QST_JOB_ID        int NOT NULL,
    GIVE_QST_JOB_GOAL_CNT  int,
    CLS_CD_ID              int,
    GIVE_QST_JOB_ST_DTS    timestamp,
    GIVE_QST_JOB_FNSH_DTS  timestamp,
    GIVE_QST_PLAN_ID       int,
    GIVE_QST_JOB_ITEM_CNT  int,
    USR_ID                 int,
    FLD_ID                 int,
    PRIMARY KEY (GIVE_QST_JOB_ID)
);

CREATE TABLE NT5_GIVE_QST_JOB_ITEM (
    GIVE_QST_JOB_ID        int NOT NULL,
    ITEM_ID                int NOT NULL,
    GIVE_QST_ITEM_REG_DTS  timestamp,
    PRIMARY KEY (GIVE_QST_JOB_ID, ITEM_ID)
);

CREATE TABLE NT5_GIVE_QST_JOB_ASSN (
    GIVE_QST_JOB_ID  int NOT NULL,
    USR_ID           int NOT NULL,
    JOB_ASSN_CNT     int,
    PRIMARY KEY (GIVE_QST_JOB_ID, USR_ID)
);

-- ---------------------------------------------------------------------------
-- Review (supervision) plans and jobs
-- ---------------------------------------------------------------------------
CREATE TABLE NT5_CHK_QST_PLAN (
    CHK_QST_PLAN_ID       int NOT NULL,
    CHK_QST_PLAN_NM       varchar(50),
    CHK_QST_PLAN_ST_DTS   timestamp,
    CHK_QST_PLAN_END_DTS  timestamp,
    USR_ID                int,
    CHK_QST_DEPT          varchar(50),
    PRIMARY KEY (CHK_QST_PLAN_ID)
);

CREATE TABLE NT5_CHK_QST_JOB (
    CHK_QST_JOB_ID        int NOT NULL,
    CLS_CD_ID             int,
    USR_ID                int,
    CHK_QST_PLAN_ID       int,
    CHK_QST_JOB_ITEM_CNT  int,
    CHK_QST_JOB_ST_DTS    timestamp,
    CHK_QST_JOB_FNSH_DTS  timestamp,
    FLD_ID                int,
    PRIMARY KEY (CHK_QST_JOB_ID)
);

CREATE TABLE NT5_CHK_QST_JOB_ITEM (
    CHK_QST_JOB_ID   int NOT NULL,
    ITEM_ID          int NOT NULL,
    CHK_QST_HIST_ID  int,
    PRIMARY KEY (CHK_QST_JOB_ID, ITEM_ID)
);

CREATE TABLE NT5_CHK_QST_JOB_ASSN (
    CHK_QST_JOB_ID  int NOT NULL,
    USR_ID          int NOT NULL,
    PRIMARY KEY (CHK_QST_JOB_ID, USR_ID)
);

CREATE TABLE NT5_CHK_QST_HIST (
    CHK_QST_HIST_ID      int NOT NULL,
    CHK_QST_DTS          timestamp,
    CHK_QST_STAT         char(1),
    BLOB_ID_CHK_QST_OPN  int,
    ITEM_HIST_ID         int,
    ITEM_ID              int,
    PRIMARY KEY (CHK_QST_HIST_ID)
);

-- ---------------------------------------------------------------------------
-- Test centre (CBT)
-- ---------------------------------------------------------------------------
CREATE TABLE CBT_LCNS (
    LCNS_ID  varchar NOT NULL,
    LCNS_NM  varchar,
    PRIMARY KEY (LCNS_ID)
);

CREATE TABLE CBT_REGN_OFCE (
    REGN_OFCE_ID  varchar NOT NULL,
    REGN_OFCE_NM  varchar,
    PRIMARY KEY (REGN_OFCE_ID)
);

CREATE TABLE CBT_BRNC_OFCE (
    BRNC_OFCE_ID  varchar NOT NULL,
    BRNC_OFCE_NM  varchar,
    REGN_OFCE_ID  varchar,
    PRIMARY KEY (BRNC_OFCE_ID)
);

CREATE TABLE CBT_EXAM_PLAC (
    EXAM_PLAC_ID  varchar NOT NULL,
    EXAM_PLAC_NM  varchar,
    BRNC_OFCE_ID  varchar,
    PRIMARY KEY (EXAM_PLAC_ID)
);

CREATE TABLE CBT_EXAM_ROOM (
    EXAM_ROOM_ID  varchar NOT NULL,
    EXAM_ROOM_NM  varchar,
    EXAM_PLAC_ID  varchar,
    VERT_CNT      int,
    HORZ_CNT      int,
    PRIMARY KEY (EXAM_ROOM_ID)
);

CREATE TABLE CBT_EXAM_TERM (
    LCNS_ID      varchar NOT NULL,
    EXAM_YR      varchar NOT NULL,
    EXAM_NOT     varchar NOT NULL,
    EXAM_DATE    varchar(8) NOT NULL,
    EXAM_TERM    int NOT NULL,
    EXAM_AREA    varchar,
    EXAM_ST_PWD  varchar,
    PRIMARY KEY (LCNS_ID, EXAM_YR, EXAM_NOT, EXAM_DATE, EXAM_TERM)
);

CREATE TABLE CBT_EXAM_EXAM_ROOM (
    LCNS_ID            varchar NOT NULL,
    EXAM_YR            varchar NOT NULL,
    EXAM_NOT           varchar NOT NULL,
    EXAM_DATE          varchar(8) NOT NULL,
    EXAM_TERM          int NOT NULL,
    EXAM_ROOM_ID       varchar NOT NULL,
    READY_STAT_HMS     varchar,
    PAP_DOWN_HMS       varchar,
    EXAM_ST_HMS        varchar,
    EXAM_END_HMS       varchar,
    ANS_UPLD_HMS       varchar,
    EXAM_APY_EXAM_NOP  int,
    EXAM_FNSH_NOP      int,
    CHET_NOP           int,
    GIVEUP_NOP         int,
    REMARK_NOP         int,
    PRIMARY KEY (LCNS_ID, EXAM_YR, EXAM_NOT, EXAM_DATE, EXAM_TERM, EXAM_ROOM_ID)
);

CREATE TABLE CBT_SUPV (
    LOG_IN_ID  varchar NOT NULL,
    PWD        varchar,
    PRIMARY KEY (LOG_IN_ID)
);

CREATE TABLE CBT_EXAM_ROOM_SUPV (
    LCNS_ID           varchar NOT NULL,
    EXAM_YR           varchar NOT NULL,
    EXAM_NOT          varchar NOT NULL,
    EXAM_DATE         varchar(8) NOT NULL,
    EXAM_TERM         int NOT NULL,
    EXAM_ROOM_ID      varchar NOT NULL,
    LOG_IN_ID         varchar NOT NULL,
    SUPV_LOG_IN_HMS   varchar,
    SUPV_LOG_OUT_HMS  varchar,
    PRIMARY KEY (LCNS_ID, EXAM_YR, EXAM_NOT, EXAM_DATE, EXAM_TERM, EXAM_ROOM_ID, LOG_IN_ID)
);

CREATE TABLE CBT_EXAMNE (
    EXAMNE_NO     varchar NOT NULL,
    EXAM_ROOM_ID  varchar,
    PHT_PATH      varchar,
    SEAT_NO       int,
    PRIMARY KEY (EXAMNE_NO)
);

CREATE TABLE CBT_TERM_EXAMNE (
    LCNS_ID         varchar NOT NULL,
    EXAM_YR         varchar NOT NULL,
    EXAM_NOT        varchar NOT NULL,
    EXAM_DATE       varchar(8) NOT NULL,
    EXAM_TERM       int NOT NULL,
    EXAMNE_NO       varchar NOT NULL,
    PKG_ID          int,
    APY_EXAM_YN     char(1),
    EXAM_ST_HMS     varchar,
    ANS_SUBM_HMS    varchar,
    CHET_YN         char(1),
    CHET_RESN_CC    varchar(10),
    CHET_MEMO       text,
    SCOR            numeric,
    REMARK_YN       char(1),
    REMARK_RESN_CC  varchar(10),
    REMARK_MEMO     text,
    PRIMARY KEY (LCNS_ID, EXAM_YR, EXAM_NOT, EXAM_DATE, EXAM_TERM, EXAMNE_NO)
);

CREATE TABLE CBT_TERM_PKG (
    LCNS_ID       varchar NOT NULL,
    EXAM_YR       varchar NOT NULL,
    EXAM_NOT      varchar NOT NULL,
    EXAM_DATE     varchar(8) NOT NULL,
    EXAM_TERM     int NOT NULL,
    EXAM_ROOM_ID  varchar NOT NULL,
    PKG_ID        int NOT NULL,
    PKG_PATH      varchar,
    PRIMARY KEY (LCNS_ID, EXAM_YR, EXAM_NOT, EXAM_DATE, EXAM_TERM, EXAM_ROOM_ID, PKG_ID)
);

CREATE TABLE CBT_TERM_MSG (
    LCNS_ID       varchar NOT NULL,
    EXAM_YR       varchar NOT NULL,
    EXAM_NOT      varchar NOT NULL,
    EXAM_DATE     varchar(8) NOT NULL,
    EXAM_TERM     int NOT NULL,
    SEND_USER_ID  varchar NOT NULL,
    SEND_DTS      varchar(23) NOT NULL,
    MSG_CONT      text,
    PRIMARY KEY (LCNS_ID, EXAM_YR, EXAM_NOT, EXAM_DATE, EXAM_TERM, SEND_USER_ID, SEND_DTS)
);

CREATE TABLE CBT_TERM_MSG_RECV_USER (
    LCNS_ID            varchar NOT NULL,
    EXAM_YR            varchar NOT NULL,
    EXAM_NOT           varchar NOT NULL,
    EXAM_DATE          varchar(8) NOT NULL,
    EXAM_TERM          int NOT NULL,
    SEND_USER_ID       varchar NOT NULL,
    SEND_DTS           varchar(23) NOT NULL,
    RECV_EXAM_ROOM_ID  varchar NOT NULL,
    RECV_DTS           varchar(14),
    PRIMARY KEY (LCNS_ID, EXAM_YR, EXAM_NOT, EXAM_DATE, EXAM_TERM, SEND_USER_ID, SEND_DTS, RECV_EXAM_ROOM_ID)
);

-- ---------------------------------------------------------------------------
-- Seed rows
-- ---------------------------------------------------------------------------
-- schema version = last step of CDataBaseSchemaUpdaterPostgreSQL
INSERT INTO NT5_SYS_CD (SYS_CD, SYS_CD_VAL) VALUES ('DB_SCHEMA_VERSION', '810280006');

-- id counters (CNT5Utility.GetNextSequence) start above the seeded ids
INSERT INTO NT5_CONS_NO (NM, VAL) VALUES
    ('USR_ID', 1000),
    ('FLD_ID', 1000),
    ('BLOB_FILE_CNT', 0);

-- permission codes (common/CPermCode)
INSERT INTO NT5_PERM (PERM_CD, PERM_NM, PERM_DSC) VALUES
    ('FP0001', 'Folder owner',           'Owns the folder'),
    ('FP0002', 'New content',            'Can add content to the folder'),
    ('FP0003', 'Read content',           'Can read the folder content'),
    ('FP0004', 'Create subfolder',       'Can create subfolders'),
    ('FP0005', 'Read folder',            'Can read the folder'),
    ('FP0006', 'Edit own content',       'Can edit own content in the folder'),
    ('FP0007', 'Edit all content',       'Can edit all content in the folder'),
    ('FP0008', 'Delete own content',     'Can delete own content in the folder'),
    ('FP0009', 'Delete all content',     'Can delete all content in the folder'),
    ('FP0010', 'Folder visible',         'Can see the folder'),
    ('IP0001', 'Item owner',             'Owns the item'),
    ('IP0002', 'Item scoring',           'Can score the item'),
    ('IP0003', 'Copyright',              'Copyright Protected'),
    ('CP0001', 'Code owner',             'Owns the code'),
    ('CP0002', 'Create subcode',         'Can create subcodes'),
    ('CP0003', 'Read subcode',           'Can read subcodes'),
    ('UP0001', 'Login',                  'Can log in'),
    ('UP0002', 'System management',      'Can manage the system'),
    ('UP0003', 'Code management',        'Can manage codes'),
    ('UP0004', 'User management',        'Can manage users'),
    ('UP0005', 'Authoring',              'Can author items'),
    ('UP0006', 'Authoring plan',         'Can manage authoring plans'),
    ('UP0007', 'Supervision',            'Can review items'),
    ('UP0008', 'Supervision plan',       'Can manage review plans'),
    ('UP0009', 'Exam authoring',         'Can author exams'),
    ('UP0010', 'Exam scoring',           'Can score exams'),
    ('UP0011', 'Exam statistics',        'Can see exam statistics'),
    ('UP0012', 'Exam apply',             'Can take exams'),
    ('UP0013', 'Copyright',              'Can Use Copyright Item');

-- first administrator: user 1, login admin / admin
INSERT INTO NT5_USR (USR_ID, USR_NM, USR_TP, STAT, USR_GUID, USR_DSC)
    VALUES (1, 'Administrator', 'U', 'A', '00000000-0000-0000-0000-000000000001', 'System administrator');
INSERT INTO NT5_USR_LOGIN (USR_ID, LOG_IN_ID, PWD) VALUES (1, 'admin', 'admin');
INSERT INTO NT5_USR_ALL_GRP (USR_ID, USR_GRP_ID) VALUES (1, 1);
INSERT INTO NT5_USR_PERM (USR_ID, PERM_CD, ALW_YN)
    SELECT 1, PERM_CD, 'Y' FROM NT5_PERM WHERE PERM_CD LIKE 'UP%';

-- root folders: 1 = administrator's root, 2 = shared folder
INSERT INTO NT5_FLD (FLD_ID, HGRD_FLD_ID, FLD_TP, FLD_NM, PBLC_YN, DEL_YN) VALUES
    (1, NULL, 'F', 'Root', 'N', 'N'),
    (2, NULL, 'F', '공용폴더', 'Y', 'N');
INSERT INTO NT5_FLD_ALL_LGRD (FLD_ID, LGRD_FLD_ID) VALUES (1, 1), (2, 2);
INSERT INTO NT5_FLD_PERM (FLD_ID, USR_ID, PERM_CD, ALW_YN)
    SELECT F.FLD_ID, 1, P.PERM_CD, 'Y'
      FROM NT5_FLD F CROSS JOIN NT5_PERM P WHERE P.PERM_CD LIKE 'FP%';
INSERT INTO NT5_BAS_USR_FLD (USR_ID, FLD_ID, ORD) VALUES (1, 1, 1), (1, 2, 2);

-- difficulty levels
INSERT INTO NT5_DFCT (DFCT_ID, DFCT_NM, ORD) VALUES
    (1, 'Very easy', 1),
    (2, 'Easy',      2),
    (3, 'Medium',    3),
    (4, 'Hard',      4),
    (5, 'Very hard', 5);

-- certification difficulty type and ranges (percent correct)
INSERT INTO NT5_CERT_DFCT_TP (CERT_DFCT_TP_ID, CERT_DFCT_TP_NM, REG_DTS, MOD_DTS)
    VALUES (1, 'Default', localtimestamp, localtimestamp);
INSERT INTO NT5_CERT_DFCT_RNG (CERT_DFCT_TP_ID, DFCT_ID, POCA_LVAL, POCA_HVAL) VALUES
    (1, 1, 80, 100),
    (1, 2, 60, 80),
    (1, 3, 40, 60),
    (1, 4, 20, 40),
    (1, 5, 0, 20);

-- CBT codes (MOCK_ID SUB_CD = exam id of the pre-test package, 0 = none)
INSERT INTO NT5_COMM_CD (MAST_CD, SUB_CD, COMM_CD_NM, COMM_CD_DSC, USE_YN) VALUES
    ('MOCK_ID', '0',   'Pre-test exam',  'Exam id of the pre-test package', 'Y'),
    ('CHEAT',   'C01', 'Cheating',       'Cheating',                        'Y'),
    ('GIVEUP',  'G01', 'Gave up',        'Examinee gave up',                'Y'),
    ('REMARK',  'R01', 'Remark',         'Other remark',                    'Y');
