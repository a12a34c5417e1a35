// AndEngine stand-in (not served here).
package org.andengine.entity;

public interface IEntity {
}
