/*
 * Transactional service for MetaData records. It offers a filtered, paged search, a lookup by id,
 * a save, and a soft delete that sets isDelete instead of removing the row. The search always adds
 * isDelete = false, so rows removed by removeMetaDataById drop out of later searches.
 */
package ralbero.policy.product.service.product;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

import ralbero.policy.product.model.product.MetaData;
import ralbero.policy.product.repository.product.MetaDataRepos;
import ralbero.utils.Lang;

@Service
@Transactional
public class MetaDataService {

    @Autowired
    MetaDataRepos metaDataRepos;

    /**
     * Builds a JPA Specification from the non-empty fields of metadataVo and pages the matches
     * with the caller's Pageable.
     */
    public Page<MetaData> findMetaDatas(final MetaData metadataVo, Pageable pageable) {
        Specification<MetaData> querySpecifi = new Specification<MetaData>() {
            @Override
            public Predicate toPredicate(Root<MetaData> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
                // The filters are joined with AND. If every field of metadataVo is empty, only the
                // isDelete predicate remains, and the result pages over all rows that are not
                // deleted.
                List<Predicate> predicates = new ArrayList<>();
                // Spring's StringUtils.isEmpty is true for null and for "", so either value skips
                // the filter.
                if (!StringUtils.isEmpty(metadataVo.getMetaDataCode())) {
                    Predicate _metaDataCode = criteriaBuilder
                            .like(root.get("metaDataCode"), "%" + metadataVo.getMetaDataCode() + "%");
                    predicates.add(criteriaBuilder.and(_metaDataCode));
                }
                if (!StringUtils.isEmpty(metadataVo.getMetaDataName())) {
                    Predicate _metaDataName = criteriaBuilder
                            .like(root.get("metaDataName"), "%" + metadataVo.getMetaDataName() + "%");
                    predicates.add(criteriaBuilder.and(_metaDataName));
                }
                if (!StringUtils.isEmpty(metadataVo.getValidFlag())) {
                    // validFlag must match exactly, unlike the code and name filters.
                    Predicate _validFlag = criteriaBuilder.equal(root.get("validFlag"), metadataVo.getValidFlag());
                    predicates.add(criteriaBuilder.and(_validFlag));
                }
                // Always added, so soft-deleted rows are never returned.
                Predicate _isDelete = criteriaBuilder.equal(root.get("isDelete"), false);
                predicates.add(criteriaBuilder.and(_isDelete));
                return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
            }
        };
        return metaDataRepos.findAll(querySpecifi, pageable);
    }

    public MetaData getMetaDataById(String id) {
        return metaDataRepos.findOne(id);
    }
    public MetaData save(MetaData metaData) {
        return metaDataRepos.save(metaData);
    }

    /**
     * Soft delete: flags the row and saves it, then returns the flagged entity.
     */
    public MetaData removeMetaDataById(String id) {
        if (!Lang.isEmpty(id)) {
            // getOne gives a lazy reference. For an id with no row, it fails when setIsDelete
            // first touches the reference, rather than returning null.
            MetaData metaData = metaDataRepos.getOne(id);
            metaData.setIsDelete(true);
            metaDataRepos.save(metaData);
            return metaData;
        }else {
            // An id that Lang.isEmpty rejects returns null without touching the repository.
            return null;
        }
    }


}
