package com.hm.dao;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * Opens a new connection to the quotation database, as set in db.properties.
 */
public class DBHelper {

  public Connection getConnection() throws Exception {
    Properties settings = new Properties();
    InputStream in = DBHelper.class.getResourceAsStream("/db.properties");
    try {
      settings.load(in);
    } finally {
      in.close();
    }
    return DriverManager.getConnection(settings.getProperty("url"),
        settings.getProperty("user"), settings.getProperty("password"));
  }
}
