/*
 * Holds the objects one running site needs and builds them through a CSiteObjectInitializer, so a
 * subclass of the initializer can replace a piece, as the CBT initializer does for the command
 * factory. The constructor hands this object to the database, the operation, the pools and the
 * executer while it is still being filled, so what each of them can read depends on the creation
 * order. InitializeServerInfo is called after construction and runs select commands through the
 * executer to load the level and answer symbol converters from the database. The operation lookups
 * hand on to COperation by type name.
 */
package kr.lanleria.neotest5.config;

import java.util.Iterator;
import java.util.List;

import kr.lanleria.neotest5.cache.CFolderPool;
import kr.lanleria.neotest5.cache.CItemPool;
import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.command.CCommandFactory;
import kr.lanleria.neotest5.command.CCommandLevelSelect;
import kr.lanleria.neotest5.command.ICommandExecuter;
import kr.lanleria.neotest5.commandresult.CCommandResultFactory;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.common.CAnswerSymbol;
import kr.lanleria.neotest5.common.CAnswerSymbolConverter;
import kr.lanleria.neotest5.common.CLevelConverter;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.COperation;
import kr.lanleria.neotest5.dataoperation.IOperationBlob;
import kr.lanleria.neotest5.dataoperation.IOperationFolder;
import kr.lanleria.neotest5.dataoperation.IOperationItem;
import kr.lanleria.neotest5.dataoperation.IOperationItemAjax;
import kr.lanleria.neotest5.dataoperation.IOperationRecycle;
import kr.lanleria.neotest5.dataoperation.IOperationTrash;
import kr.lanleria.neotest5.dataoperation.IOperationUser;
import kr.lanleria.neotest5.dataoperation.IOperationUserAnswerData;
import kr.lanleria.neotest5.logger.ILogger;
import kr.lanleria.neotest5.session.CSessionPool;

// -----------------------------------------------------------------------
// <summary>
// CSiteObject
// </summary>
// -----------------------------------------------------------------------
// 한 사이트가 실행되는 데 필요한 객체(DB, 로거, 캐시, 팩토리, 실행기, 변환기, 오퍼레이션)를
// CSiteObjectInitializer로 생성해서 보관한다.
// -----------------------------------------------------------------------
public class CSiteObject
{
    /**
     * The fields are package-private and, within this class, set only in the constructor.
     */
    CSiteInfo _siteInfo;
    CDatabase _database;
    ILogger _logger;
    CSessionPool _sessionPool;
    CFolderPool _folderPool;
    CItemPool _itemPool;
    CFactory _factory;
    CCommandFactory _commandFactory;
    ICommandExecuter _commandExecuter;
    CCommandResultFactory _commandResultFactory;
    CLevelConverter _levelConverter;
    CAnswerSymbolConverter _answerSymbolConverter;
    COperation _operation;

    /**
     * The site's own session key: "" carries no user, as for the commands the server builds for
     * itself (CCommand.GetSessionUserID gives 0).
     */
    String _sSessionKey = "";

    /**
     * Objects are created in the order their arguments need: the database, the pools and the
     * executer take this site object, the result factory takes the data factory.
     */
    public CSiteObject(CSiteInfo siteInfo, CSiteObjectInitializer initializer)
    {
        _siteInfo = siteInfo;
        _logger = initializer.CreateLogger(siteInfo);
        // The database is created after the logger, so when it receives this object _logger is
        // already set; the pools, factories and executer are still null at that point.
        _database = initializer.CreateDatabase(siteInfo, this);
        _sessionPool = initializer.CreateSessionPool();
        _factory = initializer.CreateFactory();
        _commandFactory = initializer.CreateCommandFactory();
        // The result factory takes the data factory, so _factory has to be created first.
        _commandResultFactory = initializer.CreateCommandResultFactory(_factory);
        _levelConverter = initializer.CreateLevelConverter();
        _answerSymbolConverter = initializer.CreateAnswerSymbolConverter();
        _operation = initializer.CreateOperation();
        // Initialize(this) runs before the folder pool, item pool and executer exist, so those
        // three are still null on this object while it runs.
        _operation.Initialize(this);
        _folderPool = initializer.CreateFolderPool(this);
        _itemPool = initializer.CreateItemPool(this);
        // The executer comes last and so can reach every other object through this site object.
        _commandExecuter = initializer.CreateCommandExecuter(siteInfo, this);
    }

    /**
     * Fills the level and answer symbol converters from the database (LevelSelect and
     * AnswerSymbolSelect), replacing what they held.
     */
    public void InitializeServerInfo() throws Exception
    {
        // Needs the constructor to have finished: both lookups go through the command factory and
        // the executer. The result is cast to CCommandResultList, whose list holds CLevelPair
        // entries.
        CCommand commandLevel = _commandFactory.CreateLevelSelect();
        List listLevelPair = ((CCommandResultList) _commandExecuter.Execute(commandLevel)).get_listT();
        // The converter is cleared only after the command has returned, so a failing Execute
        // leaves the old levels in place.
        _levelConverter.Clear();
        for (Iterator it = listLevelPair.iterator(); it.hasNext();)
        {
            CCommandLevelSelect.CLevelPair levelPair = (CCommandLevelSelect.CLevelPair) it.next();
            _levelConverter.AddLevel(levelPair.get_iLevel(), levelPair.get_sLevel());
        }

        CCommand commandAnswerSymbol = _commandFactory.CreateAnswerSymbolSelect();
        List listAnswerSymbol = ((CCommandResultList) _commandExecuter.Execute(commandAnswerSymbol)).get_listT();
        // Cleared through its dictionary getter, again only after the select has returned, so a
        // failed select leaves the old symbols in place and a later call replaces the whole set.
        _answerSymbolConverter.get_dicAnswerSymbol().clear();
        for (Iterator it = listAnswerSymbol.iterator(); it.hasNext();)
        {
            CAnswerSymbol answerSymbol = (CAnswerSymbol) it.next();
            // Each symbol is keyed by its own answer symbol ID.
            _answerSymbolConverter.AddAnswerSymbol(answerSymbol.get_iAnswerSymbolID(), answerSymbol);
        }
    }

    public String GetSessionKey()
    {
        // Nothing in this class changes the key after construction.
        return _sSessionKey;
    }

    // -----------------------------------------------------------------------
    // GetOperation: COperation에 위임
    // -----------------------------------------------------------------------
    public IOperationItem GetOperationItem(String sType)
    {
        return _operation.GetOperationItem(sType);
    }

    public IOperationBlob GetOperationBlob(String sBlobType)
    {
        return _operation.GetOperationBlob(sBlobType);
    }

    public IOperationFolder GetOperationFolder(String sType)
    {
        return _operation.GetOperationFolder(sType);
    }

    public IOperationUserAnswerData GetOperationUserAnswer(String sType)
    {
        return _operation.GetOperationUserAnswer(sType);
    }

    public IOperationUser GetOperationUser(String sType)
    {
        return _operation.GetOperationUser(sType);
    }

    public IOperationRecycle GetOperationRecycle(String sType)
    {
        return _operation.GetOperationRecycle(sType);
    }

    public IOperationTrash GetOperationTrash(String sTrashType)
    {
        return _operation.GetOperationTrash(sTrashType);
    }

    public IOperationItemAjax GetOperationItemAjax()
    {
        // The Ajax operation is the one lookup that takes no type.
        return _operation.GetOperationItemAjax();
    }

    // -----------------------------------------------------------------------
    // Getter
    // -----------------------------------------------------------------------
    public CSiteInfo get_siteInfo()
    {
        // The getters return the held objects themselves, so callers share their state with this
        // site object; the session pool and folder pool have no getter here and are reachable from
        // outside only within this package.
        return _siteInfo;
    }

    public CDatabase get_database()
    {
        return _database;
    }

    public ILogger get_logger()
    {
        return _logger;
    }

    public CItemPool get_itemPool()
    {
        return _itemPool;
    }

    public CFactory get_factory()
    {
        return _factory;
    }

    public CCommandFactory get_commandFactory()
    {
        return _commandFactory;
    }

    public ICommandExecuter get_commandExecuter()
    {
        return _commandExecuter;
    }

    public CLevelConverter get_levelConverter()
    {
        return _levelConverter;
    }

    public CAnswerSymbolConverter get_answerSymbolConverter()
    {
        return _answerSymbolConverter;
    }

    public COperation get_operation()
    {
        return _operation;
    }
}
