package galdedex.water.lib;

public final class R {

  public static final class array {
    public static int jmdns_service_type = 0x7f030006;
    public static int service_scan_type = 0x7f03000f;
  }

  public static final class string {
    public static int app_name = 0x7f130085;
  }
}
