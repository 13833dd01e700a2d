/*
 * Stand-in for the application server that hosts the module: the embedded OpenEJB container
 * deploys the session beans found on the class path, with remote access on localhost (ejbd,
 * port 4201), and runs until the process is stopped.
 */
package host;

import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;

public class Server {

	public static void main(String[] args) throws Exception {
		Properties properties = new Properties();
		properties.setProperty("openejb.embedded.remotable", "true");
		properties.setProperty("ejbd.bind", "127.0.0.1");
		EJBContainer container = EJBContainer.createEJBContainer(properties);
		Runtime.getRuntime().addShutdownHook(new Thread(container::close));
		System.out.println("Access analysis started: ejbd://127.0.0.1:4201");
		Thread.currentThread().join();
	}
}
