/*
 * Combines two layout-to-binding mappers: the base adapters library's mapper, added as an
 * instance, and the app package's mapper, added by package name and so loaded at runtime.
 */
package androidx.databinding;

/**
 * What the data-binding compiler generates in the app: DataBindingUtil looks this class up by name.
 * The app's own mapper, com.bravabex.DataBinderMapperImpl, is loaded by its package name, so the
 * bindings work whenever that class is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("com.bravabex");
    }
}
