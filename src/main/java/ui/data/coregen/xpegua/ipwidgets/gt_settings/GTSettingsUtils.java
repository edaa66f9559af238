package ui.data.coregen.xpegua.ipwidgets.gt_settings;

import ui.data.common.ThinWrapper;
import ui.data.common.collection.StdStringVector;
import ui.data.coregen.IPMgr;
import ui.data.coregen.gtsettingsi;

/**
 * Wrapper for C++ methods used to import GT settings.
 *
 */
public class GTSettingsUtils extends ThinWrapper
{
  /**
   * @param ipMgr The IPManager
   * @return The set of GT sources to import settings from.
   */
  public static StdStringVector getGTSourceIps(IPMgr ipMgr)
  {
    // The errors vector is created here and never read afterwards, so messages reported by the
    // native call are dropped.
    StdStringVector errors = new StdStringVector();
    long cPtr = gtsettingsi.HACGGTSettingsService_getGTSourceIps(ipMgr.getCPtr(), errors.getCPtr());
    // A zero pointer means the native side returned nothing, so callers get an empty vector rather
    // than null and can iterate without checks.
    if (cPtr != 0)
    {
      return new StdStringVector(cPtr);
    }
    else
    {
      return new StdStringVector();
    }
  }
  
  /**
   * @param ipMgr The IPManager
   * @param ip The IP to import interface settings from
   * @return The set of settings for the given IP.
   */
  public static StdStringVector getSourceGTSettingsParameters(IPMgr ipMgr, String ip)
  {
    StdStringVector errors = new StdStringVector();
    // Errors collected here are dropped as well, so an unknown or blank ip only shows up as an
    // empty result.
    long cPtr = gtsettingsi.HACGGTSettingsService_getSourceGTSettingsParameters(ipMgr.getCPtr(), ip, errors.getCPtr());
    if (cPtr != 0)
    {
      return new StdStringVector(cPtr);
    }
    else
    {
      return new StdStringVector();
    }
  }
  
  /**
   * @param ipMgr The IPManager
   * @param settings The name of the GT settings to import from the given IP
   * @param ip The IP to import interface settings from
   * @return The given GT settings as a dictionary.
   */
  public static String getGTSettings(IPMgr ipMgr, String settings, String ip)
  {
    StdStringVector errors = new StdStringVector();
    // Unlike the vector getters, the result string is passed straight through, so callers must
    // handle null or empty themselves.
    return gtsettingsi.HACGGTSettingsService_getGTSettings(ipMgr.getCPtr(), settings, ip, errors.getCPtr());
  }
  
  /**
   * @param file The file name of the file containing GT settings
   * @param errors Any errors.
   * @return The set of settings contained in the gt settings file.
   */
  public static StdStringVector getGTSourceSettingsFromFile(String file, StdStringVector errors)
  {
    // The caller owns the errors vector and must check it, since an empty result alone does not
    // show whether the file failed to parse.
    long cPtr = gtsettingsi.HACGGTSettingsService_getGTSourceSettingsFromFile(file, errors.getCPtr());
    if (cPtr != 0)
    {
      return new StdStringVector(cPtr);
    }
    else
    {
      return new StdStringVector();
    }
  }
  
  /**
   * @param settings The name of the GT settings to retrieve
   * @param file The file to retrieve from
   * @param errors Any errors
   * @return The GT settings from the file as a dictionary.
   */
  public static String getGTSourceDictionaryFromFile(String settings, String file, StdStringVector errors)
  {
    return gtsettingsi.HACGGTSettingsService_getGTSourceDictionaryFromFile(settings, file, errors.getCPtr());
  }
}
