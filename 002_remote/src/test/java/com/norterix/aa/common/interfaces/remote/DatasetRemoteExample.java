/*
 * Starts the embedded container, looks up the Dataset bean, exports it over IIOP and hands back a
 * client stub. main then uses that stub to insert a dataset, find it by name, check that the name
 * exists and try the same insert again, printing each result. The test calls connect() too and
 * makes the same calls with assertions.
 */
package com.norterix.aa.common.interfaces.remote;

import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;

import com.engiweb.pm.entity.BeanList;
import com.engiweb.toolkit.common.BackendException;
import com.norterix.aa.common.bean.frontendbean.AADatasetBean;

import host.IiopServer;

/**
 * A remote client of the Dataset bean over IIOP on localhost. The embedded container deploys the
 * module, host.IiopServer serves the bean over IIOP as the application server would, and the
 * client, on an ORB of its own, narrows the reference to _DatasetRemote_Stub and calls through it.
 */
public class DatasetRemoteExample {

	/** @return the Dataset bean as a remote client holds it: its stub, over IIOP */
	public static _DatasetRemote_Stub connect() throws Exception {
		// On Java 17 the ORB's management layer (gmbal) fails on a JDK type unless this is set
		System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
		// The returned container is not kept; it only has to be running so that the local JNDI
		// lookup below finds the deployed bean.
		EJBContainer.createEJBContainer();
		Properties properties = new Properties();
		properties.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		// The container's handle on the bean's remote view, not yet reachable over IIOP.
		Object bean = new InitialContext(properties).lookup("aa.DatasetEJBRemote");
		// The IOR names an IIOP object on a separate server ORB, so calls leave the client ORB and
		// are marshalled both ways.
		String ior = IiopServer.export(bean, DatasetRemote.class);
		ORB client = ORB.init(new String[0], null);
		// Narrowing: the stub takes over the reference's delegate, which holds the connection
		_DatasetRemote_Stub stub = new _DatasetRemote_Stub();
		stub._set_delegate(((ObjectImpl) client.string_to_object(ior))._get_delegate());
		return stub;
	}

	public static void main(String[] args) throws Exception {
		_DatasetRemote_Stub datasets = connect();
		AADatasetBean dataset = new AADatasetBean();
		// The time in the name keeps each run's name new, since inserting a name already in use
		// throws.
		dataset.setName("Example " + System.currentTimeMillis());
		dataset.setDescription("inserted over IIOP");
		AADatasetBean saved = datasets.insert(dataset, "alice", "default");
		System.out.println("inserted " + saved.getName() + " with id " + saved.getId());
		AADatasetBean filter = new AADatasetBean();
		filter.setName(saved.getName());
		BeanList<AADatasetBean> found = datasets.find(filter, null, "alice", "default");
		System.out.println("found " + found.get(0).getName() + ": " + found.get(0).getDescription());
		System.out.println("name exists: " + datasets.checkNameExistance(filter, "alice", "default"));
		try {
			// The same bean again: its name is now taken, so the insert ends in a
			// BackendException, whose code is printed.
			datasets.insert(dataset, "alice", "default");
		} catch (BackendException e) {
			System.out.println("insert again: BackendException " + e.getCode());
		}
		// Exits explicitly, ending the JVM while the container and both ORBs are still open.
		System.exit(0);
	}
}
