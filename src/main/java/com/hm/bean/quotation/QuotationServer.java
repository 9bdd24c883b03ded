package com.hm.bean.quotation;

import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;

/**
 * Boots the embedded EJB container, so that remote clients reach QuotationBean
 * on ejbd://127.0.0.1:4201, and keeps it running until stopped.
 */
public class QuotationServer {

  public static void main(String[] args) throws Exception {
    Properties props = new Properties();
    props.setProperty("openejb.embedded.remotable", "true");
    props.setProperty("ejbd.bind", "127.0.0.1");
    props.setProperty("ejbd.port", "4201");
    EJBContainer container = EJBContainer.createEJBContainer(props);
    // Closing the container on JVM exit, such as on Ctrl-C, stops the beans and frees port 4201.
    Runtime.getRuntime().addShutdownHook(new Thread(container::close));
    // A thread joining itself never returns, so the JVM stays up until it is stopped.
    Thread.currentThread().join();
  }
}
