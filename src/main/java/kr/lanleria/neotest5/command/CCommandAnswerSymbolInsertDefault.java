/*
 * Seeds the answer symbol tables with 19 built-in numbering styles held as string arrays.
 * ExecuteCommand turns each array into a CAnswerSymbol through
 * CGenericUtil.ToDictionaryUsingBaseIndex1 and calls ApplyPreviewStringToName on every set. It
 * then writes one CNT5_ANS_SYM row per set and one CNT5_ANS_SYM_ITM row per dictionary key. All
 * writes use the connection that CCommand.Execute opened, which it rolls back on any failure other
 * than CNTException. The styles are fixed in code, so the command serializes nothing beyond the
 * base type and session key.
 */
package kr.lanleria.neotest5.command;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CAnswerSymbol;
import kr.lanleria.neotest5.common.CGenericUtil;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_ANS_SYM;
import kr.lanleria.neotest5.database.table.CNT5_ANS_SYM_ITM;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAnswerSymbolInsertDefault extends CCommand {
	@Override
	public String CommandType() {
		return "CommandAnswerSymbolInsertDefault";
	}

	public CCommandAnswerSymbolInsertDefault() {
		super("");
	}

	public CCommandAnswerSymbolInsertDefault(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		// Raw list of CAnswerSymbol. The order of the add calls below is the order in which the
		// sets request sequence IDs and are inserted.
		List listAnswerSymbol = new ArrayList();
		
		// Each array is one style's symbols in display order and is passed whole to
		// ToDictionaryUsingBaseIndex1. That yields the order-to-symbol dictionary the set is built
		// from, the same shape CCommandAnswerSymbolSelect rebuilds from stored rows. Numeric
		// arrays hold 20 entries, alphabet arrays 26.
		String[] arrayNumericCircle = new String[] {	"①"
														, "②"
														, "③"
														, "④"
														, "⑤"
														, "⑥"
														, "⑦"
														, "⑧"
														, "⑨"
														, "⑩"
														, "⑪"
														, "⑫"
														, "⑬"
														, "⑭"
														, "⑮"
														, "⑯"
														, "⑰"
														, "⑱"
														, "⑲"
														, "⑳"};
		String[] arrayNumericParenthesis= new String[] {	"⑴"
															, "⑵"
															, "⑶"
															, "⑷"
															, "⑸"
															, "⑹"
															, "⑺"
															, "⑻"
															, "⑼"
															, "⑽"
															, "⑾"
															, "⑿"
															, "⒀"
															, "⒁"
															, "⒂"
															, "⒃"
															, "⒄"
															, "⒅"
															, "⒆"
															, "⒇"};
		String[] arrayNumericPeriod = new String[] {	"⒈"
														, "⒉"
														, "⒊"
														, "⒋"
														, "⒌"
														, "⒍"
														, "⒎"
														, "⒏"
														, "⒐"
														, "⒑"
														, "⒒"
														, "⒓"
														, "⒔"
														, "⒕"
														, "⒖"
														, "⒗"
														, "⒘"
														, "⒙"
														, "⒚"
														, "⒛"};
		String[] arrayAlphabetUpperCircle = new String[] {"Ⓐ"
		                                                  , "Ⓑ"
		                                                  , "Ⓒ"
		                                                  , "Ⓓ"
		                                                  , "Ⓔ"
		                                                  , "Ⓕ"
		                                                  , "Ⓖ"
		                                                  , "Ⓗ"
		                                                  , "Ⓘ"
		                                                  , "Ⓙ"
		                                                  , "Ⓚ"
		                                                  , "Ⓛ"
		                                                  , "Ⓜ"
		                                                  , "Ⓝ"
		                                                  , "Ⓞ"
		                                                  , "Ⓟ"
		                                                  , "Ⓠ"
		                                                  , "Ⓡ"
		                                                  , "Ⓢ"
		                                                  , "Ⓣ"
		                                                  , "Ⓤ"
		                                                  , "Ⓥ"
		                                                  , "Ⓦ"
		                                                  , "Ⓧ"
		                                                  , "Ⓨ"
		                                                  , "Ⓩ"};
		// Period styles are two-character strings, a symbol followed by '.', unlike the
		// single-character circled and parenthesized forms.
		String[] arrayAlphabetUpperPeriod = new String[] {	"A."
															, "B."
															, "C."
															, "D."
															, "E."
															, "F."
															, "G."
															, "H."
															, "I."
															, "J."
															, "K."
															, "L."
															, "M."
															, "N."
															, "O."
															, "P."
															, "Q."
															, "R."
															, "S."
															, "T."
															, "U."
															, "V."
															, "W."
															, "X."
															, "Y."
															, "Z."};
		String[] arrayAlphabetLowerCircle = new String[] {	"ⓐ"
															, "ⓑ"
															, "ⓒ"
															, "ⓓ"
															, "ⓔ"
															, "ⓕ"
															, "ⓖ"
															, "ⓗ"
															, "ⓘ"
															, "ⓙ"
															, "ⓚ"
															, "ⓛ"
															, "ⓜ"
															, "ⓝ"
															, "ⓞ"
															, "ⓟ"
															, "ⓠ"
															, "ⓡ"
															, "ⓢ"
															, "ⓣ"
															, "ⓤ"
															, "ⓥ"
															, "ⓦ"
															, "ⓧ"
															, "ⓨ"
															, "ⓩ"};
		String[] arrayAlphabetLowerParenthesis = new String[] {	"⒜"
																, "⒝"
																, "⒞"
																, "⒟"
																, "⒠"
																, "⒡"
																, "⒢"
																, "⒣"
																, "⒤"
																, "⒥"
																, "⒦"
																, "⒧"
																, "⒨"
																, "⒩"
																, "⒪"
																, "⒫"
																, "⒬"
																, "⒭"
																, "⒮"
																, "⒯"
																, "⒰"
																, "⒱"
																, "⒲"
																, "⒳"
																, "⒴"
																, "⒵"};
		String[] arrayAlphabetLowerPeriod = new String[] {	"a."
															, "b."
															, "c."
															, "d."
															, "e."
															, "f."
															, "g."
															, "h."
															, "i."
															, "j."
															, "k."
															, "l."
															, "m."
															, "n."
															, "o."
															, "p."
															, "q."
															, "r."
															, "s."
															, "t."
															, "u."
															, "v."
															, "w."
															, "x."
															, "y."
															, "z."};
		// This and the other Korean arrays below each hold 14 entries, one per basic consonant.
		String[] arrayKoreanKNDCircle = new String[] {		"㉠"
															, "㉡"
															, "㉢"
															, "㉣"
															, "㉤"
															, "㉥"
															, "㉦"
															, "㉧"
															, "㉨"
															, "㉩"
															, "㉪"
															, "㉫"
															, "㉬"
															, "㉭"};
		String[] arrayKoreanKNDParenthesis = new String[] {	"㈀"
															, "㈁"
															, "㈂"
															, "㈃"
															, "㈄"
															, "㈅"
															, "㈆"
															, "㈇"
															, "㈈"
															, "㈉"
															, "㈊"
															, "㈋"
															, "㈌"
															, "㈍"};
		String[] arrayKoreanKNDPeriod = new String[] {		"ㄱ."
															, "ㄴ."
															, "ㄷ."
															, "ㄹ."
															, "ㅁ."
															, "ㅂ."
															, "ㅅ."
															, "ㅇ."
															, "ㅈ."
															, "ㅊ."
															, "ㅋ."
															, "ㅌ."
															, "ㅍ."
															, "ㅎ."};
		String[] arrayKoreanKaNaDaCircle = new String[] {	"㉮"
															, "㉯"
															, "㉰"
															, "㉱"
															, "㉲"
															, "㉳"
															, "㉴"
															, "㉵"
															, "㉶"
															, "㉷"
															, "㉸"
															, "㉹"
															, "㉺"
															, "㉻"};
		String[] arrayKoreanKaNaDaParenthesis = new String[] {	"㈎"
																, "㈏"
																, "㈐"
																, "㈑"
																, "㈒"
																, "㈓"
																, "㈔"
																, "㈕"
																, "㈖"
																, "㈗"
																, "㈘"
																, "㈙"
																, "㈚"
																, "㈛"};
		String[] arrayKoreanKaNaDaPeriod = new String[] {	"가."
															, "나."
															, "다."
															, "라."
															, "마."
															, "바."
															, "사."
															, "아."
															, "자."
															, "차."
															, "카."
															, "타."
															, "파."
															, "하."};
		// At 47 entries, the longest set seeded here.
		String[] arrayJapaneseCircle = new String[] {	"㋐"
														, "㋑"
														, "㋒"
														, "㋓"
														, "㋔"
														, "㋕"
														, "㋖"
														, "㋗"
														, "㋘"
														, "㋙"
														, "㋚"
														, "㋛"
														, "㋜"
														, "㋝"
														, "㋞"
														, "㋟"
														, "㋠"
														, "㋡"
														, "㋢"
														, "㋣"
														, "㋤"
														, "㋥"
														, "㋦"
														, "㋧"
														, "㋨"
														, "㋩"
														, "㋪"
														, "㋫"
														, "㋬"
														, "㋭"
														, "㋮"
														, "㋯"
														, "㋰"
														, "㋱"
														, "㋲"
														, "㋳"
														, "㋴"
														, "㋵"
														, "㋶"
														, "㋷"
														, "㋸"
														, "㋹"
														, "㋺"
														, "㋻"
														, "㋼"
														, "㋽"
														, "㋾"};
		// Holds 14 hiragana followed by 14 katakana, so this one stored set carries 28 items
		// across both scripts.
		String[] arrKataKaNa = new String[] {	"あ"
										, "い"
										, "う"
										, "え"
										, "お"
										, "か"
										, "き"
										, "く"
										, "け"
										, "こ"
										, "さ"
										, "し"
										, "す"
										, "せ"
										, "ア"
										, "イ"
										, "ウ"
										, "エ"
										, "オ"
										, "カ"
										, "キ"
										, "ク"
										, "ケ"
										, "コ"
										, "サ"
										, "シ"
										, "ス"
										, "セ"};
		// The Chinese numeral styles stop at 10 entries.
		String[] arrayChineseNumericCircle = new String[] {	"㊀"
															, "㊁"
															, "㊂"
															, "㊃"
															, "㊄"
															, "㊅"
															, "㊆"
															, "㊇"
															, "㊈"
															, "㊉"};
		String[] arrayChineseNumericParenthesis = new String[] {	"㈠"
																	, "㈡"
																	, "㈢"
																	, "㈣"
																	, "㈤"
																	, "㈥"
																	, "㈦"
																	, "㈧"
																	, "㈨"
																	, "㈩"};
		String[] arrayChineseNumericPeriod = new String[] {	"一."
															, "二."
															, "三."
															, "四."
															, "五."
															, "\uf9d1."
															, "七."
															, "八."
															, "九."
															, "十."};

		// Every set starts with ID -1, an empty name and '#' as the last argument, the same value
		// CCommandAnswerSymbolSelect passes. Because -1 is below 1, the insert loop draws a new
		// sequence value for each of these sets.
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayNumericCircle), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayNumericParenthesis), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayNumericPeriod), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayAlphabetUpperCircle), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayAlphabetUpperPeriod), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayAlphabetLowerCircle), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayAlphabetLowerParenthesis), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayAlphabetLowerPeriod), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayKoreanKNDCircle), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayKoreanKNDParenthesis), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayKoreanKNDPeriod), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayKoreanKaNaDaCircle), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayKoreanKaNaDaParenthesis), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayKoreanKaNaDaPeriod), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayJapaneseCircle), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrKataKaNa), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayChineseNumericCircle), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayChineseNumericParenthesis), "#"));
		listAnswerSymbol.add(new CAnswerSymbol(-1, "", CGenericUtil.ToDictionaryUsingBaseIndex1(arrayChineseNumericPeriod), "#"));

		// This pass runs over all sets before any row is written, so get_sName in the next loop
		// reads whatever ApplyPreviewStringToName left. Without it, the empty name given to the
		// constructor is what would be stored.
		for (int i = 0; i < listAnswerSymbol.size(); i++) {
			CAnswerSymbol answerSymbol;
			answerSymbol = (CAnswerSymbol)listAnswerSymbol.get(i);
			answerSymbol.ApplyPreviewStringToName();
		}

		// One CNT5_ANS_SYM row is written per set, followed by its item rows. If each dictionary
		// has one entry per array element, that is 19 symbol rows and 379 item rows: 60 numeric,
		// 130 alphabet, 84 Korean, 47 circled Japanese, 28 kana and 30 Chinese. Nothing here reads
		// or removes existing rows, so each run adds another full copy under new IDs.
		for (int i = 0; i < listAnswerSymbol.size(); i++) {
			CAnswerSymbol answerSymbol;
			answerSymbol = (CAnswerSymbol)listAnswerSymbol.get(i);

			// An ID of 1 or more is kept as given; anything else is replaced from the ANS_SYM_ID
			// sequence. For example, the -1 set above leads to GetNextSequence. This variable is
			// the ID written into both tables.
			int iAuthoringJobIDNew = answerSymbol.get_iAnswerSymbolID();
			if (answerSymbol.get_iAnswerSymbolID() < 1)
				iAuthoringJobIDNew = database.get_nt5Utility().GetNextSequence(queryConnection, "ANS_SYM_ID");

			// Each table object gets a fresh query builder from database. The symbol row is
			// inserted before its items, so every item row refers to an ID already inserted on
			// this connection.
			CNT5_ANS_SYM nt5AnsSym;
			nt5AnsSym = new CNT5_ANS_SYM(database.CreateQueryBuilder());

			nt5AnsSym.set_ANS_SYM_ID(iAuthoringJobIDNew);
			nt5AnsSym.set_ANS_SYM_NM(answerSymbol.get_sName());
			database.Insert(queryConnection, nt5AnsSym);

			// Keys arrive as strings that are parsed as integers. A non-numeric key makes parseInt
			// throw NumberFormatException, which CCommand.Execute logs and answers with Rollback
			// before rethrowing.
			Enumeration keys = answerSymbol.GetListAnswerSymbolOrder();

			while (keys.hasMoreElements())
			{
				int iAnswerSymbolOrder = Integer.parseInt((String)keys.nextElement());

				// Each item row stores its order explicitly, so the order in which the enumeration
				// yields keys does not affect the stored sequence. GetAnswerSymbol looks the value
				// up by that same order.
				CNT5_ANS_SYM_ITM nt5AnsSymItm = new CNT5_ANS_SYM_ITM(database.CreateQueryBuilder());
				nt5AnsSymItm.set_ANS_SYM_ID(iAuthoringJobIDNew);
				nt5AnsSymItm.set_ANS_SYM_ORD(iAnswerSymbolOrder);
				nt5AnsSymItm.set_ANS_SYM_VAL(answerSymbol.GetAnswerSymbol(iAnswerSymbolOrder));
				database.Insert(queryConnection, nt5AnsSymItm);
			}

		}

		// The result carries none of the new set IDs.
		return CCommandResult.CreateSuccess();
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) {
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
	}

	@Override
	protected boolean DoSame(CCommand other) {
		// With no fields of its own, Same compares only type and session key. Two instances built
		// with the no-argument constructor share a session key and so compare equal.
		return true;
	}

}
