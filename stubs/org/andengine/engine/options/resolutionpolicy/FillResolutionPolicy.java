// AndEngine stand-in (not served here).
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
