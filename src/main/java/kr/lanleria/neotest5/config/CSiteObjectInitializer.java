/*
 * Builds the shared objects a site object needs, one method per object. Most are constructed
 * directly; the database, logger and command executer are delegated to CSiteInfo, so the site
 * configuration picks those types. Every method is public and overridable, so a subclass can
 * replace one object and keep the rest. The item pool's sizes come from two helper methods rather
 * than from literals at the call site.
 */
package kr.lanleria.neotest5.config;

import kr.lanleria.neotest5.cache.CFolderPool;
import kr.lanleria.neotest5.cache.CItemPool;
import kr.lanleria.neotest5.command.CCommandFactory;
import kr.lanleria.neotest5.command.ICommandExecuter;
import kr.lanleria.neotest5.commandresult.CCommandResultFactory;
import kr.lanleria.neotest5.common.CAnswerSymbolConverter;
import kr.lanleria.neotest5.common.CLevelConverter;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.COperation;
import kr.lanleria.neotest5.logger.CLoggerDebug;
import kr.lanleria.neotest5.logger.ILogger;
import kr.lanleria.neotest5.session.CSessionPool;

// -----------------------------------------------------------------------
// <summary>
// CSiteObjectInitializer
// </summary>
// -----------------------------------------------------------------------
// 0.SiteObject가 초기화되기 전에 초기화해야하는 객체를 초기화하기 위해
// -----------------------------------------------------------------------
public class CSiteObjectInitializer
{
    /**
     * The siteObject is handed on to siteInfo, which decides the concrete database class.
     */
    public CDatabase CreateDatabase(CSiteInfo siteInfo, CSiteObject siteObject)
    {
        return siteInfo.CreateDatabase(siteObject);
    }

    public ILogger CreateLogger(CSiteInfo siteInfo)
    {
        return siteInfo.CreateLogger();
    }

    public CSessionPool CreateSessionPool()
    {
        return new CSessionPool();
    }

    public CFolderPool CreateFolderPool(CSiteObject siteObject)
    {
        return new CFolderPool(siteObject);
    }

    public CItemPool CreateItemPool(CSiteObject siteObject)
    {
        // With the defaults this builds a pool with recommended size 700 and maximum 1000;
        // overriding the two helpers changes both without touching this method.
        return new CItemPool(siteObject,GetItemPoolRecommendedSize(), GetItemPoolMaxSize());
    }

    public CFactory CreateFactory()
    {
        return new CFactory();
    }

    public CCommandFactory CreateCommandFactory()
    {
        CLoggerDebug.debug("CSiteObjectInitializer >> create CommandFactory");
        return new CCommandFactory();
    }

    /**
     * As with the database, siteInfo chooses the executer type and siteObject is passed through
     * unchanged.
     */
    public ICommandExecuter CreateCommandExecuter(CSiteInfo siteInfo, CSiteObject siteObject)
    {
        return siteInfo.CreateCommandExecuter(siteObject);

    }

    /**
     * Needs an existing CFactory, so CreateFactory has to run before this.
     */
    public CCommandResultFactory CreateCommandResultFactory(CFactory factory)
    {
        return new CCommandResultFactory(factory);
    }

    public CLevelConverter CreateLevelConverter()
    {
        return new CLevelConverter();
    }

    public CAnswerSymbolConverter CreateAnswerSymbolConverter()
    {
        return new CAnswerSymbolConverter();
    }

    public COperation CreateOperation()
    {
        return new COperation();
    }

    // -----------------------------------------------------------------------
    // Helper
    // -----------------------------------------------------------------------
    public int GetItemPoolRecommendedSize()
    {
        return 700;
    }

    public int GetItemPoolMaxSize()
    {
        return 1000;
    }
}
