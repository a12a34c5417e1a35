// AndEngine stand-in.
package org.andengine.engine.options.resolutionpolicy;

/**
 * Empty here; AndEngine's policy sizes the render surface to fill the view.
 */
public class FillResolutionPolicy {
}
