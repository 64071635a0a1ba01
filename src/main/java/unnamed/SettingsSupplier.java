/*
 * Supplies encoder Settings.
 */
package unnamed;

public interface SettingsSupplier
{
    Settings get();
}
