/*
 * Reads the difficulty levels through a posted CommandLevelSelect and through the facade and
 * checks that both give the same count, then moves one certification range and reads it back. The
 * range is restored in a finally block, so the shared site keeps its values even when an assert
 * fails.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;

import java.util.List;

import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.data.CCertificatedDifficultyType;
import kr.lanleria.neotest5.data.CDifficultyRange;
import kr.lanleria.neotest5.webdata.CDifficultyRangeWeb;
import kr.lanleria.neotest5.webext.NTExecuter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

/** Difficulty levels and the certification ranges of a difficulty type. */
public class DifficultyCommandsTest {

	static final String KEY = CTestSite.ADMIN_KEY;

	@BeforeClass
	public static void Site() throws Exception {
		CTestSite.Bean();
	}

	/**
	 * Lists every range of the type and picks the one for the difficulty; a missing range fails
	 * the test.
	 */
	static CDifficultyRangeWeb Range(int iTypeID, int iDifficultyID) throws Exception {
		CDifficultyRangeWeb condition = new CDifficultyRangeWeb();
		condition.set_iCertificatedDifficultyTypeID(iTypeID);
		List list = NTExecuter.getInstance().CreateDifficultyCertSelectWeb(KEY, condition).get_listT();
		for (int i = 0; i < list.size(); i++)
			if (((CDifficultyRangeWeb) list.get(i)).get_iDifficultyID() == iDifficultyID)
				return (CDifficultyRangeWeb) list.get(i);
		throw new AssertionError("no range for difficulty " + iDifficultyID);
	}

	/**
	 * Writes both bounds of one range of the type in a single update.
	 */
	static void Update(int iTypeID, int iDifficultyID, double mHigh, double mLow) throws Exception {
		CDifficultyRange range = new CDifficultyRange();
		range.set_iCertificatedDifficultyTypeID(iTypeID);
		range.set_iDifficultyID(iDifficultyID);
		range.set_mHighValue(mHigh);
		range.set_mLowValue(mLow);
		NTExecuter.getInstance().CreateDifficultyCertUpdate(KEY, range);
	}

	@Test
	public void levelsAndCertificationRanges() throws Exception {
		NTExecuter executer = NTExecuter.getInstance();
		Element levels = CTestSite.Post("<Command sType=\"CommandLevelSelect\" sSessionKey=\"\"/>");
		assertEquals("Success", CTestSite.Code(levels));
		int iLevels = levels.getElementsByTagName("LevelPair").getLength();
		// The facade lists one difficulty per LevelPair that the command page returns.
		assertEquals(iLevels, executer.CreateDifficultyQuestionsListSelectWeb(KEY).get_listT().size());

		// Uses the first certified difficulty type listed, so at least one must exist; its ranges
		// number one per level.
		CCertificatedDifficultyType type = (CCertificatedDifficultyType) executer.CreateDifficultyCertListSelectWeb(KEY).get_listT().get(0);
		int iTypeID = type.get_iCertificatedDifficultyTypeID();
		assertEquals(iLevels, type.get_listDifficultRange().size());
		CDifficultyRangeWeb range = (CDifficultyRangeWeb) type.get_listDifficultRange().get(0);
		int iDifficultyID = range.get_iDifficultyID();
		double mHigh = range.get_mHighValue(), mLow = range.get_mLowValue();
		try {
			// High and low move by different amounts (3 and 1), so swapped bounds would fail; they
			// are read back with zero tolerance.
			Update(iTypeID, iDifficultyID, mHigh + 3, mLow + 1);
			range = Range(iTypeID, iDifficultyID);
			assertEquals(mHigh + 3, range.get_mHighValue(), 0);
			assertEquals(mLow + 1, range.get_mLowValue(), 0);
		} finally {
			Update(iTypeID, iDifficultyID, mHigh, mLow);
		}
	}
}
