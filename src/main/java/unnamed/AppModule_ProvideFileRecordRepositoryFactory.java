/*
 * Offers a static shortcut that asks the module for a repository built around the given AppClass,
 * with no Provider instance or stored state.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

/**
 * Creates a new FileRecordRepository from AppModule on each call.
 */
public final class AppModule_ProvideFileRecordRepositoryFactory {

    public static FileRecordRepository provideFileRecordRepository(AppModule module, AppClass appClass) {
        return module.provideFileRecordRepository(appClass);
    }
}
