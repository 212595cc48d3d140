package com.cylavik.apm.core;

/**
 * A record a task may save.
 */
public interface IInfo {
}
