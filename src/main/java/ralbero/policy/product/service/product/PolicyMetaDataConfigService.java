/*
 * Transactional service over PolicyMetaDataConfigDao. It looks up a config entry by table and
 * column name and saves a batch of entries.
 */
package ralbero.policy.product.service.product;

import java.util.List;

import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ralbero.policy.product.model.product.PolicyMetaDataConfig;
import ralbero.policy.product.repository.product.PolicyMetaDataConfigDao;

@Service
@Transactional
public class PolicyMetaDataConfigService {

	private static final Logger log = LoggerFactory.getLogger(PolicyMetaDataConfigService.class);
	
	
	@Autowired
	private PolicyMetaDataConfigDao policyMetaDataConfigDao;
	
	/**
	 * Passes table and column to the DAO as they are. The DAO's result, or null, comes straight
	 * back.
	 */
	public PolicyMetaDataConfig findByTableNameAndColumnName(String table, String column) {
		return  policyMetaDataConfigDao.findByTableNameAndColumnName(table, column);
	}

	/**
	 * The whole list is saved in one call inside this method's transaction. A runtime failure
	 * partway rolls back all entries.
	 */
	public void saveAll(List<PolicyMetaDataConfig> policyMetaDataConfigs){
		policyMetaDataConfigDao.save(policyMetaDataConfigs);
	}
}
