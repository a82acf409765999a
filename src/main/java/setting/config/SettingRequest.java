/*
 * Base for setting loaders: fixed app and SDK ids, plus a settable secret used to decrypt and
 * sign.
 */
package setting.config;

public abstract class SettingRequest {
  public final String appId;

  public final String sdkId;

  public String secret;

  public SettingRequest(String appId, String sdkId) {
    this.appId = appId;
    this.sdkId = sdkId;
  }
}
