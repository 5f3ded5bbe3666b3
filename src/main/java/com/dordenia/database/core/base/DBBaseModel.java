package com.dordenia.database.core.base;

/**
 * Base of the Room entities; BaseDao takes its rows as this type.
 */
public abstract class DBBaseModel {
}
