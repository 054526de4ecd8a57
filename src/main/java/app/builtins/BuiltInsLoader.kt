/*
 * Declares how the built-ins module gets its package fragment provider, and resolves one
 * process-wide implementation that every caller of instance shares.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import java.util.ServiceLoader
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/**
 * Provides the package fragments holding the built-in declarations.
 * The implementation is looked up through [ServiceLoader], so it has to be
 * registered under `META-INF/services/`.
 */
interface BuiltInsLoader {
    companion object {
        /**
         * With PUBLICATION, several threads may run this lookup at the same time, but only the
         * first value returned is stored and seen by all of them; if the lookup throws, nothing is
         * stored and the next read of instance tries again.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // The search uses the class loader that loaded this interface, not the thread's
            // context loader, so the service registration must be visible from that loader.
            val implementations = ServiceLoader.load(
                BuiltInsLoader::class.java,
                BuiltInsLoader::class.java.classLoader
            )

            // Only the first provider in ServiceLoader's iteration order is used; any others that
            // are registered are ignored.
            implementations.firstOrNull()
                ?: throw IllegalStateException(
                    "No BuiltInsLoader implementation was found. " +
                            "Please ensure that the META-INF/services/ is not stripped from your application " +
                            "and that the Java virtual machine is not running under a security manager"
                )
        }

        val instance: BuiltInsLoader get() = instanceLazy.value
    }

    fun createPackageFragmentProvider(
        storageManager: StorageManager,
        builtInsModule: ModuleDescriptor,
        classDescriptorFactories: Iterable<ClassDescriptorFactory>,
        platformDependentTypeTransformer: PlatformDependentDeclarationFilter,
        additionalClassPartsProvider: AdditionalClassPartsProvider,
        isFallback: Boolean
    ): PackageFragmentProvider
}
