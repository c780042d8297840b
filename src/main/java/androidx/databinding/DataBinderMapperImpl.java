package androidx.databinding;

/** The app's merged data-binding mapper, as the Android build generates it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.caldedor.shortplay.DataBinderMapperImpl());
  }
}
