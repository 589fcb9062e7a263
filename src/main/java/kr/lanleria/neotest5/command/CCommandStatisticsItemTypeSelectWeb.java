/*
 * Counts items by type for each reg_dts_t value, for one content type between a start and end date
 * string. ExecuteCommand folds consecutive rows that share a reg_dts_t into one
 * CItemTypeStatisticsWeb, and typeString routes each row's count_ into the field for its ITEM_TP_S
 * code. The entries are returned in a list named "dataList". Only adjacent rows with the same
 * reg_dts_t are merged, so the query's row order decides the grouping. The three strings
 * round-trip through XML attributes, and DoSame compares all three.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItemTypeStatisticsWeb;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandStatisticsItemTypeSelectWeb extends CCommand {
    String _sContentType;
    String _sStartDate;
    String _sEndDate;

    public CCommandStatisticsItemTypeSelectWeb(String sSessionKey, String SContentType,
                                               String startDate, String endDate) {
        super(sSessionKey);
        this._sContentType = SContentType;
        this._sStartDate = startDate;
        this._sEndDate = endDate;
    }

    public CCommandStatisticsItemTypeSelectWeb(CFactory factory,
                                               Element xmlElement) {
        super(factory, xmlElement);
    }

    @Override
    protected CCommandResult ExecuteCommand(CSiteObject p_siteObject,
                                            CDatabase p_db, IQueryConnection p_queryConnection) throws Exception {
        ResultSet dr = null;

        // The date strings go to the query as given; nothing here parses or checks them.
        CQueryHelper qh = p_db.get_nt5Select().GetQHStatisticsItemTypeSelectWeb(_sContentType, _sStartDate, _sEndDate);

        CCommandResultList result;
        ArrayList _arrayList = new ArrayList();
        try {

            dr = qh.ExecuteReader(p_queryConnection);
            // This holds the entry being filled; it is null until the first row arrives.
            CItemTypeStatisticsWeb statisticsWeb = null;
            while (dr.next()) {
                // rows are grouped by reg_dts_t; start a new entry whenever that value changes
                if ((null == statisticsWeb) || !statisticsWeb.get_iId().equals(dr.getString("reg_dts_t"))) {
                    // The previous entry is stored only when a different reg_dts_t shows up. For
                    // example, rows A/Q, A/S, B/Q give entry A with question and summary counts,
                    // then start entry B.
                    if (null != statisticsWeb) {
                        _arrayList.add(statisticsWeb);
                    }
                    statisticsWeb = new CItemTypeStatisticsWeb();
                    statisticsWeb.set_iId(CDataReaderUtil.GetString(dr, "reg_dts_t"));

                }
//				set the data to attribute every times
                typeString(statisticsWeb, CDataReaderUtil.GetString(dr, "ITEM_TP_S"), CDataReaderUtil.GetInt0(dr, "count_"));

            }
            // No key change closes the last entry, so it is added after the loop; when there are
            // no rows nothing is added and the list is empty.
            if (null != statisticsWeb) {
                _arrayList.add(statisticsWeb);
            }
            result = new CCommandResultList("dataList",
                    _arrayList);

            return (result);
        } catch (Exception e) {
            throw e;
        } finally {
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }

    //	set the count for the given item type
    private void typeString(CItemTypeStatisticsWeb statisticsWeb, String type_, int count_) {

        // Each code sets one counter: Q question, S summary, P paper, SB study book, E exam, PS
        // style, ETC other. Any other code, or null, is ignored, and a repeated code within one
        // group overwrites the earlier count.
        if ("Q".equals(type_)) {
            statisticsWeb.set_iTypeQuestionCount(count_);
        } else if ("S".equals(type_)) {
            statisticsWeb.set_iTypeSummaryCount(count_);
        } else if ("P".equals(type_)) {
            statisticsWeb.set_iTypePaperCount(count_);
        } else if ("SB".equals(type_)) {
            statisticsWeb.set_iTypeStudyBookCount(count_);
        } else if ("E".equals(type_)) {
            statisticsWeb.set_iTypeExamCount(count_);
        } else if ("PS".equals(type_)) {
            statisticsWeb.set_iTypeStyleCount(count_);
        } else if ("ETC".equals(type_)) {
            statisticsWeb.set_iTypeEtcCount(count_);
        }
    }

    public String CommandType() {
        return ("CommandStatisticsItemTypeSelectWeb");
    }

    protected void SerializeCommandData(Document xmlDocument,
                                        Element nodeCommand) {
        nodeCommand.setAttribute("sContentType", _sContentType);
        nodeCommand.setAttribute("sStartDate", _sStartDate);
        nodeCommand.setAttribute("sEndDate", _sEndDate);
    }

    protected void DeserializeCommandData(CFactory p_factory,
                                          Element nodeCommand) {

        // A missing attribute comes back as an empty string, not null, because of how DOM
        // getAttribute works.
        _sContentType = nodeCommand.getAttribute("sContentType");
        _sStartDate = nodeCommand.getAttribute("sStartDate");
        _sEndDate = nodeCommand.getAttribute("sEndDate");

    }

    protected boolean DoSame(CCommand p_other) {
        CCommandStatisticsItemTypeSelectWeb _cmd = (CCommandStatisticsItemTypeSelectWeb) p_other;
        // Two commands are the same only when content type, start date and end date strings are
        // all equal; the cast requires p_other to be this type.
        if (_sContentType.equals(_cmd._sContentType) &&
                _sStartDate.equals(_cmd._sStartDate)
                && _sEndDate.equals(_cmd._sEndDate)) {

            return true;

        } else {
            return false;
        }
    }
}
