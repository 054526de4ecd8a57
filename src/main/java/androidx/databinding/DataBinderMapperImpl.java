package androidx.databinding;

/** What the data-binding compiler generates in the app: DataBindingUtil looks this class up by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bravabex.DataBinderMapperImpl());
    }
}
