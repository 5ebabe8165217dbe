/*
 * Transactional service over PolicyMetaTemplateDao for MetaTemplate records. Unlike
 * MetaTemplateService, which sets isDelete, removal here deletes the row. Paging, listing and
 * counting cover every row through the DAO's plain findAll and count. The metaTemplate arguments
 * are not used to filter.
 */
package ralbero.policy.product.service.product;

import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

import ralbero.policy.product.model.product.MetaTemplate;
import ralbero.policy.product.repository.product.PolicyMetaTemplateDao;

@Service
@Transactional
public class PolicyMetaTemplateService {

	private static final Logger log = LoggerFactory.getLogger(PolicyMetaTemplateService.class);
	
	
	@Autowired
	PolicyMetaTemplateDao policyMetaTemplateDao;
	
	public void savePolicyMetaTemplate(MetaTemplate metaTemplate){
		policyMetaTemplateDao.save(metaTemplate);
	}
	
	public MetaTemplate findPolicyMetaTemplateById(String id){
		return policyMetaTemplateDao.findOne(id);
	}
	
	public Page<MetaTemplate> findPolicyMetaTemplates( MetaTemplate metaTemplate, Pageable pageable){
		return policyMetaTemplateDao.findAll(pageable);
	}
	
	public Iterable<MetaTemplate> findAll(MetaTemplate metaTemplate){
		return policyMetaTemplateDao.findAll();
	}
	
	/**
	 * Loads the template first, so a missing id gives a clear IllegalStateException carrying the
	 * id instead of a delete on nothing.
	 */
	public void removePoilcyMetaTemplate(String id) {
		
		MetaTemplate metaTemplate = policyMetaTemplateDao.findOne(id);
        
        if(metaTemplate == null){
        	throw new IllegalStateException(String.format("模板（%s）不存在，不必删除", id));
        }
		
		policyMetaTemplateDao.delete(metaTemplate);
		
	}
	
	public long getCount(MetaTemplate metaTemplate) {
		return policyMetaTemplateDao.count();
	}
	
	/**
	 * Returns true only when some template already has this code under a different id. If code
	 * "T1" belongs to id "7", then id "9" gives true, while id "7" or an unused code gives false.
	 */
	public boolean notExistCode(String code, String id){
		boolean notExist = false;
		MetaTemplate template = policyMetaTemplateDao.findByMetaTemplateCode(code);
		if(template != null){
			if(!template.getId().equals(id)){
				notExist = true;
			}
		}
		return notExist;
	}
	
}
