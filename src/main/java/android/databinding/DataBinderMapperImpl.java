package android.databinding;

/**
 * The mapper that DataBindingUtil starts from: the app's own layouts and the libraries' ones.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new london.secondscreen.DataBinderMapperImpl());
    }
}
