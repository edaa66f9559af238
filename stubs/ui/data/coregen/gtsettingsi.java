// A stand-in for the host's native GT settings service.
package ui.data.coregen;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import ui.data.common.ThinWrapper;
import ui.data.common.collection.StdStringVector;

/** GT settings of IPs and files; a vector result is a pointer, 0 on an error. */
public class gtsettingsi
{
  private static final Pattern s_setting = Pattern.compile("set\\s+(\\S+)\\s+\\{(.*)\\}");

  public static long HACGGTSettingsService_getGTSourceIps(long ipMgr, long errors)
  {
    return toVector(getIPInsts(ipMgr).filter(ipInst -> !getGTSettings(ipInst).isEmpty()).map(IPInst::getName));
  }

  public static long HACGGTSettingsService_getSourceGTSettingsParameters(long ipMgr, String ip, long errors)
  {
    return getNames(getGTSettings(ipMgr, ip, errors));
  }

  public static String HACGGTSettingsService_getGTSettings(long ipMgr, String settings, String ip, long errors)
  {
    return get(getGTSettings(ipMgr, ip, errors), settings, errors, "IP '" + ip + "' has no GT settings '" + settings + "'");
  }

  public static long HACGGTSettingsService_getGTSourceSettingsFromFile(String file, long errors)
  {
    return getNames(readFile(file, errors));
  }

  public static String HACGGTSettingsService_getGTSourceDictionaryFromFile(String settings, String file, long errors)
  {
    return get(readFile(file, errors), settings, errors, "No GT settings '" + settings + "' in '" + file + "'");
  }

  private static Stream<IPInst> getIPInsts(long ipMgr)
  {
    return ((IPMgr) ThinWrapper.getNativeObject(ipMgr)).getIPInsts().stream();
  }

  private static Map<String, String> getGTSettings(IPInst ipInst)
  {
    Map<String, String> settings = new LinkedHashMap<>(ipInst.getParams());
    settings.keySet().removeIf(name -> !name.endsWith("GT_SETTINGS"));
    return settings;
  }

  private static Map<String, String> getGTSettings(long ipMgr, String ip, long errors)
  {
    return getIPInsts(ipMgr).filter(ipInst -> ipInst.getName().equals(ip)).findFirst().map(gtsettingsi::getGTSettings)
      .orElseGet(() -> fail(errors, "IP '" + ip + "' does not exist"));
  }

  private static Map<String, String> readFile(String file, long errors)
  {
    List<String> lines;
    try
    {
      lines = Files.readAllLines(Paths.get(file));
    }
    catch (IOException e)
    {
      return fail(errors, "Cannot read GT settings file '" + file + "'");
    }
    Map<String, String> settings = new LinkedHashMap<>();
    for (int i = 0; i < lines.size(); i++)
    {
      String line = lines.get(i).trim();
      Matcher matcher = s_setting.matcher(line);
      if (matcher.matches())
      {
        settings.put(matcher.group(1), matcher.group(2));
      }
      else if (!line.isEmpty() && !line.startsWith("#"))
      {
        return fail(errors, "Line " + (i + 1) + " of '" + file + "' is not a GT setting: " + line);
      }
    }
    return settings.isEmpty() ? fail(errors, "No GT settings in '" + file + "'") : settings;
  }

  private static long getNames(Map<String, String> settings)
  {
    return settings == null ? 0 : toVector(settings.keySet().stream());
  }

  private static String get(Map<String, String> settings, String name, long errors, String unknown)
  {
    return settings == null ? null : settings.containsKey(name) ? settings.get(name) : fail(errors, unknown);
  }

  private static <T> T fail(long errors, String message)
  {
    ((StdStringVector) ThinWrapper.getNativeObject(errors)).add(message);
    return null;
  }

  private static long toVector(Stream<String> items)
  {
    StdStringVector vector = new StdStringVector();
    items.forEach(vector::add);
    return vector.getCPtr();
  }
}
