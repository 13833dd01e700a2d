/*
 * Builds a two-level dashboard tree from requests in the complete state. Each level fills an
 * AARequest query template with the state, an optional dataset type filter and a return object
 * name, runs it through cntSQL.cmdHome.findByCriteria, and maps each returned entity to an
 * AADashboard node through one of the static converters below. Each converter sets exactly one id
 * field on its node, and that is the same field findHierSecondLevel reads from its parent for the
 * matching type. So a first-level node of a given type can be passed back as the parent of a
 * second-level lookup.
 */
package com.norterix.aa.backend.dao;

import com.norterix.aa.backend.bean.AACriteria;
import com.norterix.aa.backend.bean.AADataSnapshot;
import com.norterix.aa.backend.bean.AADataset;
import com.norterix.aa.backend.bean.AARequest;
import com.norterix.aa.backend.utility.AAConverterImpl;
import com.norterix.aa.common.bean.frontendbean.AADashboard;
import com.norterix.aa.common.enums.DashboardTypes;
import com.norterix.aa.common.enums.Status;
import com.norterix.aa.common.errorhandling.AAException;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.utility.SimpleDateFormat;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DashboardDAO extends AADAO {

	public static final String COPYRIGHT =
			"Licensed Materials - Property of Examplesoft\n" +
					"5725-T18\n" +
					"(C)Copyright Examplesoft 2014-2016.\n" +
					"US Government Users Restricted Rights - Use, duplication or\n" +
					"disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

	public DashboardDAO(final ILogger logger) {
		super(logger);
	}

	/**
	 * A null parentType fails with a NullPointerException at the switch. Any constant other than
	 * the three handled ones throws before the query runs. A null templateType leaves the dataset
	 * unset, so no dataset type filter is applied.
	 */
	public BeanList<AADashboard> findHierFirstLevel(final DashboardTypes parentType,final Long templateType) throws BackendException {
		final AARequest ar = new AARequest();
		ar.setState(Status.COMPLETE.getValue());
		if(templateType != null) {
			final AADataset templateBean = new AADataset();
			templateBean.setDatasetTypeId(templateType);
			ar.setDataset(templateBean);
		}
		// The return name chosen here has to agree with the second switch, which casts every
		// result element to the entity for the same parentType.
		switch(parentType) {
			case TYPE_DATASNAPSHOT:
				ar.setObjReturn("dataSnapshot");
				break;
			case TYPE_DATASET:
				ar.setObjReturn("dataset");
				break;
			case TYPE_CRITERIA:
				ar.setObjReturn("criteria");
				break;
			default:
				throw new AAException(AAException.DASHBOARD_FINDHIER_ERROR);
		}
		final List<?> result = cntSQL.cmdHome.findByCriteria(ar);
		BeanList<AADashboard> bl = new BeanList<AADashboard>();
		switch(parentType) {
			case TYPE_DATASNAPSHOT:
				// newest snapshots first
				Collections.sort((List<AADataSnapshot>) result, new Comparator<AADataSnapshot>() {
					public int compare(AADataSnapshot o1, AADataSnapshot o2) {
						return o2.getId().compareTo(o1.getId());
					}
				});
				for(int i = 0; i < result.size(); i++) {
					bl.add(Time2RmRankingGraph((AADataSnapshot)result.get(i)));
				}
				break;
			case TYPE_DATASET:
				for(int i = 0; i < result.size(); i++) {
					bl.add(Template2RmRankingGraph((AADataset)result.get(i)));
				}
				break;
			case TYPE_CRITERIA:
				for(int i = 0; i < result.size(); i++) {
					bl.add(Analysis2RmRankingGraph((AACriteria)result.get(i)));
				}
				break;
			// Only reached for constants that the first switch has already rejected by throwing.
			default:
		}
		return bl;
	}

	/**
	 * The id read from parent depends on parentType, and childType picks the entity list returned.
	 * For example, TYPE_CRITERIA with TYPE_DATASET filters on parent.getCriteria() and maps the
	 * returned datasets.
	 */
	public  BeanList<AADashboard> findHierSecondLevel(final AADashboard parent,final DashboardTypes parentType,final DashboardTypes childType,final Long templateType) throws BackendException {
		final AARequest ar = new AARequest();
		ar.setState(Status.COMPLETE.getValue());
		if(templateType != null) {
			final AADataset templateBean = new AADataset();
			templateBean.setDatasetTypeId(templateType);
			ar.setDataset(templateBean);
		}
		switch(parentType) {
			case TYPE_DATASNAPSHOT:
				ar.setDataSnapshotId(parent.getDataSnapshot());
				break;
			case TYPE_DATASET:
				ar.setDatasetId(parent.getDataset());
				break;
			case TYPE_CRITERIA:
				ar.setCriteriaId(parent.getCriteria());
				break;
			default:
				throw new AAException(AAException.DASHBOARD_FINDHIER_ERROR);
		}
		switch(childType) {
			case TYPE_DATASNAPSHOT:
				ar.setObjReturn("dataSnapshot");
				break;
			case TYPE_DATASET:
				ar.setObjReturn("dataset");
				break;
			case TYPE_CRITERIA:
				ar.setObjReturn("criteria");
				break;
			default:
				throw new AAException(AAException.DASHBOARD_FINDHIER_ERROR);
		}

		final List<?> result = cntSQL.cmdHome.findByCriteria(ar);
		BeanList<AADashboard> bl = new BeanList<AADashboard>();
		switch(childType) {
			case TYPE_DATASNAPSHOT:
				// newest snapshots first
				Collections.sort((List<AADataSnapshot>) result, new Comparator<AADataSnapshot>() {
					public int compare(AADataSnapshot o1, AADataSnapshot o2) {
						return o2.getId().compareTo(o1.getId());
					}
				});
				for(int i = 0; i < result.size(); i++) {
					bl.add(Time2RmRankingGraph((AADataSnapshot)result.get(i)));
				}
				break;
			case TYPE_DATASET:
				for(int i = 0; i < result.size(); i++) {
					bl.add(Template2RmRankingGraph((AADataset)result.get(i)));
				}
				break;
			case TYPE_CRITERIA:
				for(int i = 0; i < result.size(); i++) {
					bl.add(Analysis2RmRankingGraph((AACriteria)result.get(i)));
				}
				break;
			// Only reached for constants that the childType switch above has already rejected by
			// throwing.
			default:
		}
		return bl;
	}

	public static AADashboard Time2RmRankingGraph(final AADataSnapshot snapshot) {
		SimpleDateFormat sdf = new SimpleDateFormat(SimpleDateFormat.DatePattern.DATE_ONLY);
		final AADashboard node = new AADashboard();
		node.setDataSnapshot(snapshot.getId());
		// The label is the creation date in date-only form, or null when the snapshot has none;
		// the start time is copied separately onto the node.
		node.setName(snapshot.getCreationDate() != null ? sdf.format(snapshot.getCreationDate()) : null);
		node.setDataSnapshotStartTime(snapshot.getStartTime());
		return node;
	}

	public static AADashboard Template2RmRankingGraph(final AADataset dataset) {
		final AADashboard node = new AADashboard();
		node.setDataset(dataset.getId());
		node.setName(dataset.getName());
		return node;
	}

	public static AADashboard Analysis2RmRankingGraph(final AACriteria criteria) {
		final AADashboard node = new AADashboard();
		node.setCriteria(criteria.getId());
		node.setName(criteria.getName());
		return node;
	}

	@Override
	protected ABConverter getConverter() {
		return new AAConverterImpl();
	}

}
