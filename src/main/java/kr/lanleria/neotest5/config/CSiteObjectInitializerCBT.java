/*
 * Builds the test-centre site: everything comes from CSiteObjectInitializer except the command
 * factory.
 */
package kr.lanleria.neotest5.config;

import kr.lanleria.neotest5.CBTCommand.CCommandFactoryCBT;
import kr.lanleria.neotest5.command.CCommandFactory;
import kr.lanleria.neotest5.logger.CLoggerDebug;

// CreateCommandFactory메서드를 override해서 CCommandFactoryCBT객체를 생성한다. (시험장 CBT 사이트)
public class CSiteObjectInitializerCBT extends CSiteObjectInitializer
{
    @Override
    public CCommandFactory CreateCommandFactory()
    {
        // Logged at debug level so the start-up log shows which factory the site got.
        CLoggerDebug.debug("CSiteObjectInitializerCBT >> create CommandFactory");
        return new CCommandFactoryCBT();
    }
}
