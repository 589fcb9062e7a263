/*
 * Site-specific initializer that inherits every other creation method and both item pool sizes
 * unchanged; it differs only in the command factory class it returns.
 */
package kr.lanleria.neotest5.config;

import kr.lanleria.neotest5.command.CCommandFactory;
import kr.lanleria.neotest5.command.CCommandFactoryHanwha;
import kr.lanleria.neotest5.logger.CLoggerDebug;

// CreateCommandFactory메서드를 override해서 CCommandFactoryHanwha객체를 생성한다.
public class CSiteObjectInitializerHanwha extends CSiteObjectInitializer
{
    @Override
    public CCommandFactory CreateCommandFactory()
    {
        CLoggerDebug.debug("CSiteObjectInitializerHanwha >> create CommandFactory");
        return new CCommandFactoryHanwha();
    }
}
