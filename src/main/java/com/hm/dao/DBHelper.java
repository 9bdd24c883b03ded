/*
 * Loads url, user and password from the classpath resource db.properties once, when the class
 * initialises, and opens a new JDBC connection from them on each getConnection call.
 */
package com.hm.dao;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * Opens a new connection to the quotation database, as set in db.properties (read once).
 */
public class DBHelper {

  private static final Properties SETTINGS = new Properties();

  static {
    try (InputStream in = DBHelper.class.getResourceAsStream("/db.properties")) {
      SETTINGS.load(in);
    } catch (IOException exception) {
      // An unreadable settings file fails initialisation of this class.
      throw new UncheckedIOException(exception);
    }
  }

  /**
   * The caller owns the returned connection and must close it.
   */
  public Connection getConnection() throws Exception {
    return DriverManager.getConnection(SETTINGS.getProperty("url"),
        SETTINGS.getProperty("user"), SETTINGS.getProperty("password"));
  }
}
