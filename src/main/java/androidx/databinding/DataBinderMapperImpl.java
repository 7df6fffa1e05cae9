/*
 * Sends every data-binding lookup to the app module's mapper, which the constructor registers once
 * when the mapper is created.
 */
package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name. The data-binding compiler normally
 * generates it: it hands every lookup to the app module's mapper, which brings in the library
 * modules' mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galdedex.DataBinderMapperImpl());
  }
}
