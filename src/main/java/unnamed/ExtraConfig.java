/*
 * Extra configuration an ExtendedSizeRequest keeps besides its OutputConfig.
 */
package unnamed;

public interface ExtraConfig
{
}
