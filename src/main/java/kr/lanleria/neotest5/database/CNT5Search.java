/*
 * Builds the parameterized search query that returns distinct folder-item rows in random order.
 * Base joins cover folders, items and questions, with optional joins for user folders and codes
 * and filters on item type and level. The result is wrapped in an outer SELECT with an optional
 * TOP. Subclasses choose the placeholder form through CreateParam and the ORDER BY expression
 * through GetRandomOrder.
 */
package kr.lanleria.neotest5.database;

import java.util.ArrayList;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.utility.CStringBuilder;
import kr.lanleria.neotest5.data.CAutoExtract2;

public abstract class CNT5Search {

  /**
   * Row count -1 means no TOP clause.
   */
  public CQueryHelper GetSearchQuery(CAutoExtract2.CCondition condition, int iLevel, int iUserID) {
    return this.GetSearchQuery(condition, iLevel, iUserID, -1);
  }

  public CQueryHelper GetSearchQuery(CAutoExtract2.CCondition condition, int iLevel, int iUserID, int iRowCount) {
    String top = iRowCount >= 0 ? new StringBuffer("TOP ").append(iRowCount).toString() : "";
    CQueryHelper qh = new CQueryHelper();
    CStringBuilder sbField = new CStringBuilder();
    CStringBuilder sbTable = new CStringBuilder();
    CStringBuilder sbWhere = new CStringBuilder();
    sbField
        .Append("SELECT DISTINCT F.FLD_ID, F.FLD_TP, FI.LNK_YN, FI.DEL_YN, FI.REG_DTS, I.ITEM_ID, I.ITEM_TP \r\n");
    sbField.Append("  FROM ");
    sbTable
        .Append("((((NT5_FLD_ALL_LGRD FAL \r\n INNER JOIN NT5_FLD F ON FAL.LGRD_FLD_ID = F.FLD_ID) \r\n INNER JOIN NT5_FLD_ITEM FI ON F.FLD_ID = FI.FLD_ID) \r\n INNER JOIN NT5_ITEM I ON FI.ITEM_ID = I.ITEM_ID) \r\n INNER JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID) \r\n");
    // Starts non-empty, so every added condition is prefixed with AND; parameters are added in the
    // order their placeholders appear (folder or user, code, item types, level), which positional
    // ? markers depend on.
    sbWhere.Append(" WHERE F.DEL_YN = 'N' AND FI.LNK_YN = 'N' AND FI.DEL_YN = 'N' AND I.DEL_YN = 'N'");

    // Each optional join adds to sbField, which ends in FROM, one "(" per joined table that closes
    // with ")", keeping the nesting balanced; e.g. folder 0 plus a code adds "(" and "((" before
    // the base "((((", seven pairs in all.
    if (condition.get_iFolderID() > 0) {
      this.AddWhere(qh, sbWhere, "FAL.FLD_ID", new Integer(condition.get_iFolderID()));
    }
    else {
      sbField.Append("(");
      sbTable.Append(" INNER JOIN NT5_BAS_USR_FLD BUF ON BUF.FLD_ID = FAL.FLD_ID) \r\n");
      this.AddWhere(qh, sbWhere, "BUF.USR_ID", new Integer(iUserID));
    }
    if (condition.get_iCodeID() > 0) {
      sbField.Append("((");
      sbTable.Append(" INNER JOIN NT5_ITEM_CLS_CD ICC ON I.ITEM_ID = ICC.ITEM_ID) \r\n");
      sbTable.Append(" INNER JOIN NT5_CLS_CD_ALL_LGRD CCAL ON CCAL.LGRD_CLS_CD_ID = ICC.CLS_CD_ID) \r\n");
      this.AddWhere(qh, sbWhere, "CCAL.CLS_CD_ID", new Integer(condition.get_iCodeID()));
    }
    if (condition.get_listQuestionType() != null && condition.get_listQuestionType().size() > 0)
      this.AddWhereIN(qh, sbWhere, "I.ITEM_TP", condition.get_listQuestionType());
    if (iLevel > 0)
      this.AddWhere(qh, sbWhere, "Q.GIVE_QST_DFCT_ID", new Integer(iLevel));
    // The inner query is aliased Q, so the order uses its ITEM_ID; e.g. row count 20 gives "SELECT
    // TOP 20 * FROM (...) Q ORDER BY" followed by the subclass expression.
    String sql =
        new StringBuffer("SELECT ").append(top).append(" * FROM (").append(sbField.ToString())
            .append(sbTable.ToString()).append(sbWhere.ToString()).append(") Q \r\n ORDER BY ")
            .append(this.GetRandomOrder("Q.ITEM_ID")).toString();
    qh.set_sQueryText(sql);
    return qh;
  }

  private void AddWhere(CQueryHelper qh, CStringBuilder sbWhere, String sField, Object oValue) {
    if (sbWhere.get_iLength() != 0)
      sbWhere.Append(" AND ");
    String sParam = this.CreateParam(sField);
    sbWhere.Append(sField);
    sbWhere.Append(" = ");
    sbWhere.Append(sParam);
    sbWhere.Append("\r\n");
    qh.get_dicParameters().add(oValue);
  }

  private void AddWhereIN(CQueryHelper qh, CStringBuilder sbWhere, String sField,
      ArrayList listValue) {
    // An empty list adds no condition.
    if (listValue.size() == 0)
      return;
    if (sbWhere.get_iLength() != 0)
      sbWhere.Append(" AND ");
    sbWhere.Append(sField);
    sbWhere.Append(" IN (");
    for (int i = 0; i < listValue.size(); i++) {
      // Every element must be a String. Each placeholder name gets its index, e.g. with the Oracle
      // form the values for I.ITEM_TP give :I_ITEM_TP0, :I_ITEM_TP1; with ? the clause becomes "IN
      // (?, ?)" once Reduce(2) removes the trailing ", ".
      String sValue = (String) listValue.get(i);
      String sParam =
          this.CreateParam(new StringBuffer(String.valueOf(sField)).append(i).toString());
      sbWhere.Append(sParam);
      sbWhere.Append(", ");
      qh.get_dicParameters().add(sValue);
    }
    sbWhere.Reduce(2);
    sbWhere.Append(")");
    sbWhere.Append("\r\n");
  }

  /**
   * Default positional marker; only overrides that name their parameters use the field.
   */
  public String CreateParam(String sField) {
    // 기본 ?
    return "?";
  }

  /**
   * Returns the ORDER BY expression; sFieldSeed is the column that some engines seed with.
   */
  public abstract String GetRandomOrder(String sFieldSeed);
}
