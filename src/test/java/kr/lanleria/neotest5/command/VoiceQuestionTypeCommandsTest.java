/*
 * Exercises the voice question type pages through NTExecuter: a type is inserted, found by its
 * unique name, renamed, given two sound files, one file replaced and one deleted, and the type
 * deleted at the end. Sound files are written under /htdocs/data by Upload and passed by file
 * name, as the upload page would leave them. The checks read back item rows, type totals and,
 * through CTestSite.Sql, the physical file a blob row points to.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CVoiceQuestionTypeItemWeb;
import kr.lanleria.neotest5.data.CVoiceQuestionTypeWeb;
import kr.lanleria.neotest5.webext.NTExecuter;

import org.junit.BeforeClass;
import org.junit.Test;

/** Listening (voice) question types and their sound files, as the server pages call them. */
public class VoiceQuestionTypeCommandsTest {

	static final String KEY = CTestSite.ADMIN_KEY;

	@BeforeClass
	public static void Site() throws Exception {
		// NTExecuter.getInstance relies on the site object that Bean sets up, so this must run
		// before any test.
		CTestSite.Bean();
	}

	/** An uploaded sound file, where the upload page leaves it for the commands to take. */
	static String Upload(int iLength) throws Exception {
		// nanoTime in the name keeps each upload distinct; the file holds iLength zero bytes so
		// its size matches the size passed to the insert or update call.
		Path path = Paths.get("/htdocs/data/voice-" + System.nanoTime() + ".mp3");
		Files.createDirectories(path.getParent());
		Files.write(path, new byte[iLength]);
		return path.getFileName().toString();
	}

	/**
	 * Finds an item by its number rather than its list position, and fails the test when none has
	 * that number.
	 */
	static CVoiceQuestionTypeItemWeb Item(List items, int iNo) {
		for (int i = 0; i < items.size(); i++)
			if (((CVoiceQuestionTypeItemWeb) items.get(i)).get_iNo() == iNo)
				return (CVoiceQuestionTypeItemWeb) items.get(i);
		throw new AssertionError("no item " + iNo);
	}

	@Test
	public void typesAndFiles() throws Exception {
		NTExecuter executer = NTExecuter.getInstance();
		String sName = "voice " + System.nanoTime();
		executer.CreateVoiceQuestionTypeInsertWeb(KEY, sName);
		// Stays 0 if no listed type carries the new name.
		int iVoiceID = 0;
		List types = executer.CreateVoiceQuestionTypeSelectAllWeb(KEY).get_listT();
		for (int i = 0; i < types.size(); i++)
			if (sName.equals(((CVoiceQuestionTypeWeb) types.get(i)).get_sName()))
				iVoiceID = ((CVoiceQuestionTypeWeb) types.get(i)).get_iVoiceID();
		CVoiceQuestionTypeWeb type = new CVoiceQuestionTypeWeb();
		type.set_iVoiceID(iVoiceID);
		type.set_sName(sName + " 2");
		executer.CreateVoiceQuestionTypeUpdateWeb(KEY, type);
		assertEquals(sName + " 2", ((CVoiceQuestionTypeWeb) executer.CreateNoVoiceTypeSelectWeb(KEY, iVoiceID).Data()).get_sName());

		executer.CreateVoiceQuestionTypeItemInsertWeb(KEY, iVoiceID, "one.mp3", Upload(1000), 1000, "");
		executer.CreateVoiceQuestionTypeItemInsertWeb(KEY, iVoiceID, "two.mp3", Upload(2500), 2500, "");
		List items = executer.CreateVoiceQuestionTypeItemSelectWeb(KEY, iVoiceID).get_listT();
		assertEquals(2, items.size());
		assertEquals("two.mp3", Item(items, 2).get_sFileName());
		type = (CVoiceQuestionTypeWeb) executer.CreateVoiceQuestionTypeSelectWeb(KEY, iVoiceID).Data();
		assertEquals(sName + " 2", type.get_sName());
		// Totals cover both files: count 2 and size 1000 + 2500 = 3500.
		assertEquals(2, type.get_lFileCount());
		assertEquals(3500, type.get_lFileTotalSize());

		int iBlobOne = Item(items, 1).get_iBlob_id_voc(), iBlobTwo = Item(items, 2).get_iBlob_id_voc();
		// Replaces item 1 in place by its blob ID with a 3000-byte file.
		executer.CreateVoiceQuestionTypeItemUpdateWeb(KEY, iVoiceID, iBlobOne, 1, "three.mp3", Upload(3000), 3000, "");
		CVoiceQuestionTypeItemWeb item = (CVoiceQuestionTypeItemWeb) executer.CreateVoiceQuestionBlobSelectWeb(KEY, iBlobOne).Data();
		assertEquals("three.mp3", item.get_sFileName());
		assertEquals(3000, item.get_iBlob_size());
		// the file that the row names, which the download serves, is the new one
		assertEquals(3000, Files.size(Paths.get((String) CTestSite.Sql("SELECT FILE_PHY_PATH FROM NT5_BLOB_FILE WHERE BLOB_ID = ?", iBlobOne).get(0)[0])));

		executer.CreateVoiceQuestionTypeItemDeleteWeb(KEY, iBlobTwo);
		assertEquals(1, executer.CreateVoiceQuestionTypeItemSelectWeb(KEY, iVoiceID).get_listT().size());
		// A deleted blob reads back as a CNTException with DataBase_CannotReadData rather than as
		// an empty item.
		try {
			executer.CreateVoiceQuestionBlobSelectWeb(KEY, iBlobTwo);
			fail("deleted file still listed");
		} catch (CNTException e) {
			assertEquals("DataBase_CannotReadData", e.get_sErrorCode());
		}
		executer.CreateVoiceQuestionTypeDeleteWeb(KEY, iVoiceID);
		try {
			executer.CreateNoVoiceTypeSelectWeb(KEY, iVoiceID);
			fail("deleted type still read");
		} catch (CNTException e) {
			assertEquals("DataBase_CannotReadData", e.get_sErrorCode());
		}
	}
}
