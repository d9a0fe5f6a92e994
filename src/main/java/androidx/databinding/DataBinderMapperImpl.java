package androidx.databinding;

/** Found by name by DataBindingUtil: the app's mapper, which brings its modules' mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welsalia.freelisteningonwukong.DataBinderMapperImpl());
  }
}
